package com.google.android.libraries.places.api;

import android.content.Context;

/** Stand-in for the Places SDK's entry point (Places is not served): initialised with a key, searches the places file. */
public final class Places {
    private static boolean initialized;

    public static void initialize(Context context, String apiKey) {
        initialized = apiKey != null && !apiKey.isEmpty();
    }

    public static boolean isInitialized() {
        return initialized;
    }
}
