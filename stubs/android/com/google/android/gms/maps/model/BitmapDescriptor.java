package com.google.android.gms.maps.model;

/** Stand-in for Google Maps' BitmapDescriptor (Maps is not served): a marker's icon. */
public final class BitmapDescriptor {
}
