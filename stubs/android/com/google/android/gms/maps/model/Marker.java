package com.google.android.gms.maps.model;

import java.util.List;

/** Stand-in for Google Maps' Marker (Maps is not served): a marker the map keeps until it is removed. */
public final class Marker {
    private final LatLng position;
    private final List<Marker> owner;

    public Marker(LatLng position, List<Marker> owner) {
        this.position = position;
        this.owner = owner;
    }

    public LatLng getPosition() {
        return position;
    }

    public void remove() {
        owner.remove(this);
    }
}
