package com.google.android.libraries.places.widget;

import android.content.Context;
import android.content.Intent;
import com.google.android.gms.maps.model.LatLng;
import com.google.android.libraries.places.api.model.Place;
import com.google.android.libraries.places.widget.model.AutocompleteActivityMode;
import java.util.List;

/**
 * Stand-in for the Places SDK's Autocomplete (Places is not served): the intent of the place
 * search screen (AutocompleteActivity, which searches the places file assets/places.json), and
 * the place it chose.
 */
public final class Autocomplete {
    static final String EXTRA_NAME = "place_name";
    static final String EXTRA_LAT = "place_lat";
    static final String EXTRA_LNG = "place_lng";

    public static Place getPlaceFromIntent(Intent intent) {
        if (!intent.hasExtra(EXTRA_LAT)) return new Place(intent.getStringExtra(EXTRA_NAME), null);
        return new Place(intent.getStringExtra(EXTRA_NAME),
                new LatLng(intent.getDoubleExtra(EXTRA_LAT, 0), intent.getDoubleExtra(EXTRA_LNG, 0)));
    }

    public static final class IntentBuilder {
        /**
         * Mode and fields are ignored here; the library uses them for the screen's style and the
         * place's fields.
         */
        public IntentBuilder(AutocompleteActivityMode mode, List<Place.Field> fields) {
        }

        public Intent build(Context context) {
            return new Intent(context, AutocompleteActivity.class);
        }
    }
}
