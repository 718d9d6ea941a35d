package com.google.android.gms.location;

import android.app.Activity;

/** Stand-in for Play services' LocationServices (not served): the fused location client. */
public final class LocationServices {
    public static FusedLocationProviderClient getFusedLocationProviderClient(Activity activity) {
        return new FusedLocationProviderClient();
    }
}
