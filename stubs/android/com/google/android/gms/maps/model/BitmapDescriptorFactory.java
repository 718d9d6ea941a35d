package com.google.android.gms.maps.model;

/** Stand-in for Google Maps' BitmapDescriptorFactory (Maps is not served): the default marker icon. */
public final class BitmapDescriptorFactory {
    public static BitmapDescriptor defaultMarker() {
        return new BitmapDescriptor();
    }
}
