package com.google.android.gms.maps.model;

/** Stand-in for Google Maps' MarkerOptions (Maps is not served): a marker to add, at a position. */
public final class MarkerOptions {
    LatLng position;

    public MarkerOptions position(LatLng position) {
        this.position = position;
        return this;
    }

    /**
     * Ignored here, as is anchor; the library keeps both.
     */
    public MarkerOptions icon(BitmapDescriptor icon) {
        return this;
    }

    public MarkerOptions anchor(float u, float v) {
        return this;
    }

    public LatLng getPosition() {
        return position;
    }
}
