package com.google.android.gms.auth.api.signin;

/** Stand-in for a Google account handed over by Google Sign-In (see GoogleSignIn). */
public final class GoogleSignInAccount {
    private final String idToken;
    private final String email;
    private final String givenName;
    private final String familyName;

    /**
     * Public here; the library gives apps no such constructor.
     */
    public GoogleSignInAccount(String idToken, String email, String givenName, String familyName) {
        this.idToken = idToken;
        this.email = email;
        this.givenName = givenName;
        this.familyName = familyName;
    }

    public String getIdToken() {
        return idToken;
    }

    public String getEmail() {
        return email;
    }

    public String getGivenName() {
        return givenName;
    }

    public String getFamilyName() {
        return familyName;
    }
}
