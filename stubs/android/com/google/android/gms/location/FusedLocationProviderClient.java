package com.google.android.gms.location;

import android.location.Location;
import com.google.android.gms.tasks.Task;
import com.google.android.gms.tasks.Tasks;

/** Stand-in for Play services' FusedLocationProviderClient (not served): this machine knows no last location. */
public final class FusedLocationProviderClient {
    public Task<Location> getLastLocation() {
        return Tasks.forResult(null);
    }
}
