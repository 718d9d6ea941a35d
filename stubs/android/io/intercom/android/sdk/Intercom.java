package io.intercom.android.sdk;

import android.app.Application;

/**
 * Stand-in for the Intercom SDK's entry point (not served by the registry): initialising it does
 * nothing; nothing is sent.
 */
public final class Intercom {
    private Intercom() {}

    /**
     * All three arguments are ignored here; Intercom's own initialize sets the SDK up for the
     * application with the API key and app id.
     */
    public static void initialize(Application application, String apiKey, String appId) {}
}
