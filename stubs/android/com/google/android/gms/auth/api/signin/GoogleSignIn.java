package com.google.android.gms.auth.api.signin;

import android.content.Context;

/**
 * Stand-in for Google Sign-In (play-services-auth, a sign-in service): it talks to no Google
 * server. The device's account is DEVICE_ACCOUNT, which a device's owner (or a test) sets; a
 * sign-in hands the app that account, as a device with one Google account signed in would.
 */
public final class GoogleSignIn {
    /** The Google account signed in on this device. */
    public static GoogleSignInAccount DEVICE_ACCOUNT =
            new GoogleSignInAccount("device-id-token", "device.owner@example.com", "Device", "Owner");

    private GoogleSignIn() {}

    /**
     * Options are ignored here; in the library they decide what the account carries.
     */
    public static GoogleSignInClient getClient(Context context, GoogleSignInOptions options) {
        return new GoogleSignInClient();
    }
}
