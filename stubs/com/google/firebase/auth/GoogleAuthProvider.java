/* Stand-in for Firebase Auth's GoogleAuthProvider (the library is not served): makes the credential of a Google
   account from its ID token. */
package com.google.firebase.auth;

public class GoogleAuthProvider {
    private GoogleAuthProvider() {
    }

    public static AuthCredential getCredential(String idToken, String accessToken) {
        // Ignores accessToken here.
        return new AuthCredential(idToken);
    }
}
