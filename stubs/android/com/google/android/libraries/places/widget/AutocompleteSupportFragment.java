package com.google.android.libraries.places.widget;

import androidx.fragment.app.Fragment;
import com.google.android.libraries.places.api.model.Place;
import com.google.android.libraries.places.widget.listener.PlaceSelectionListener;
import com.google.android.libraries.places.widget.model.AutocompleteActivityMode;
import java.util.List;

/**
 * Stand-in for the Places SDK's AutocompleteSupportFragment (Places is not served): the search
 * bar's settings, kept as set; it draws no bar (no screen in the build shows it).
 */
public class AutocompleteSupportFragment extends Fragment {
    private List<Place.Field> placeFields;
    private PlaceSelectionListener listener;
    private AutocompleteActivityMode mode;

    public AutocompleteSupportFragment setPlaceFields(List<Place.Field> fields) {
        placeFields = fields;
        return this;
    }

    /**
     * Kept but never called, unlike the library's fragment, which reports each chosen place.
     */
    public void setOnPlaceSelectedListener(PlaceSelectionListener listener) {
        this.listener = listener;
    }

    public AutocompleteSupportFragment setActivityMode(AutocompleteActivityMode mode) {
        this.mode = mode;
        return this;
    }
}
