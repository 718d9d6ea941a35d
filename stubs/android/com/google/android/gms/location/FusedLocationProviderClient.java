package com.google.android.gms.location;

import android.location.Location;
import com.google.android.gms.tasks.Task;

/** Stand-in for Play services' FusedLocationProviderClient (not served): this machine knows no last location. */
public final class FusedLocationProviderClient {
    public Task<Location> getLastLocation() {
        return new Task<>(null);
    }
}
