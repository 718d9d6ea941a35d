package com.google.android.gms.auth.api.signin;

/** Stand-in for Google Sign-In's options (see GoogleSignIn): what the app asks of the account. */
public final class GoogleSignInOptions {
    public static final GoogleSignInOptions DEFAULT_SIGN_IN = new GoogleSignInOptions();

    public static final class Builder {
        public Builder(GoogleSignInOptions options) {}

        /**
         * Ignored here; the library then asks for the email.
         */
        public Builder requestEmail() {
            return this;
        }

        public GoogleSignInOptions build() {
            return new GoogleSignInOptions();
        }
    }
}
