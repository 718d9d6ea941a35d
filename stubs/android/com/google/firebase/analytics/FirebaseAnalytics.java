package com.google.firebase.analytics;

import android.content.Context;
import android.os.Bundle;

/**
 * Stand-in for Firebase Analytics (not served by the registry): the object graph builds one per
 * context; nothing is sent.
 */
public final class FirebaseAnalytics {
    private FirebaseAnalytics() {}

    public static FirebaseAnalytics getInstance(Context context) {
        // A new object each call, unlike the library's single shared instance.
        return new FirebaseAnalytics();
    }

    /** Logs an app event; the stand-in sends nothing. */
    public void logEvent(String name, Bundle params) {}

    /** Names of the events the SDK defines. */
    public static class Event {
        public static final String SCREEN_VIEW = "screen_view";
    }

    /** Names of the event parameters the SDK defines. */
    public static class Param {
        public static final String SCREEN_NAME = "screen_name";
        public static final String SCREEN_CLASS = "screen_class";
    }
}
