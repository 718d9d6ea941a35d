package com.google.android.gms.maps;

/** Stand-in for Google Maps' UiSettings (Maps is not served): the map's controls and gestures, kept as set. */
public final class UiSettings {
    /**
     * Starts false; in the library the button is enabled by default.
     */
    private boolean myLocationButtonEnabled;
    private boolean scrollGesturesEnabled = true;

    public void setMyLocationButtonEnabled(boolean enabled) {
        myLocationButtonEnabled = enabled;
    }

    public boolean isMyLocationButtonEnabled() {
        return myLocationButtonEnabled;
    }

    public void setScrollGesturesEnabled(boolean enabled) {
        scrollGesturesEnabled = enabled;
    }

    public boolean isScrollGesturesEnabled() {
        return scrollGesturesEnabled;
    }
}
