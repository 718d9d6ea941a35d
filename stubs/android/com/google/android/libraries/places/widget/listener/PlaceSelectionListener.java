package com.google.android.libraries.places.widget.listener;

import com.google.android.libraries.places.api.model.Place;

/** Stand-in for the Places SDK's PlaceSelectionListener (Places is not served): told the place a search chose. */
public interface PlaceSelectionListener {
    /**
     * Lacks the library's onError.
     */
    void onPlaceSelected(Place place);
}
