package com.google.android.gms.auth.api.signin;

import com.google.android.gms.tasks.Task;
import com.google.android.gms.tasks.Tasks;

/** Stand-in for Google Sign-In's client (see GoogleSignIn): signing in gives the device's account. */
public final class GoogleSignInClient {
    GoogleSignInClient() {}

    /**
     * Never fails, unlike the library's, which fails without a signed-in account.
     */
    public Task<GoogleSignInAccount> silentSignIn() {
        return Tasks.forResult(GoogleSignIn.DEVICE_ACCOUNT);
    }
}
