/* Stand-in for Firebase Auth's FirebaseUser (the library is not served): a signed-in user of the FirebaseAuth
   stand-in. The code calls some members under their R8 names (N, O, R, U, V, a0) and others under their real ones. */
package com.google.firebase.auth;

import android.net.Uri;

import com.google.android.gms.tasks.Task;
import com.google.android.gms.tasks.Tasks;
import com.google.firebase.FirebaseApp;

public class FirebaseUser extends e.h.d.q.s_2 {
    private final String uid;
    private final String displayName;
    private final String email;
    private final Uri photoUrl;
    private final boolean anonymous;

    FirebaseUser(String uid, String displayName, String email, Uri photoUrl, boolean anonymous) {
        this.uid = uid;
        this.displayName = displayName;
        this.email = email;
        this.photoUrl = photoUrl;
        this.anonymous = anonymous;
    }

    public String getUid() {
        return uid;
    }

    public String getDisplayName() {
        return displayName;
    }

    public String getEmail() {
        return email;
    }

    /** No sign-in method of the app gives a phone number. */
    public String getPhoneNumber() {
        return null;
    }

    public Uri getPhotoUrl() {
        return photoUrl;
    }

    public boolean isAnonymous() {
        return anonymous;
    }

    public Task<GetTokenResult> getIdToken(boolean forceRefresh) {
        // Ignores forceRefresh; each call builds the claims afresh, so there is no cached token to
        // refresh.
        return Tasks.forResult(FirebaseAuth.getInstance().idToken(this));
    }

    /** getDisplayName */
    public String N() {
        return getDisplayName();
    }

    /** getEmail */
    public String O() {
        return getEmail();
    }

    /** getPhotoUrl */
    public Uri R() {
        return getPhotoUrl();
    }

    /** getUid */
    @Override
    public String U() {
        return getUid();
    }

    /** isAnonymous */
    @Override
    public boolean V() {
        return isAnonymous();
    }

    /** The FirebaseApp of the user's FirebaseAuth: the default app. */
    @Override
    public FirebaseApp a0() {
        return FirebaseApp.getInstance();
    }
}
