/* Stand-in for Firebase Auth's AuthCredential (the library is not served): a provider's credential; here only
   Google's (GoogleAuthProvider.getCredential), which carries the Google account's ID token. */
package com.google.firebase.auth;

public class AuthCredential {
    final String idToken;

    AuthCredential(String idToken) {
        this.idToken = idToken;
    }
}
