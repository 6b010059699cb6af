/* Stand-in for Firebase Auth's FirebaseAuth (the library is not served): the signed-in user, held in memory.
   signInAnonymously makes a new anonymous user; signInWithCredential signs in the made-up Google account whose ID
   token the credential carries (FirebaseUI's KickoffActivity stand-in gives it), one of the "auth" "googleAccounts"
   of the classpath resource /firebase-data.json. A user's ID-token claims are that file's "auth" "claims" by uid.
   Tasks are completed at once. For tests: FirebaseAuth.clearInstanceForTest() signs out and drops the instance, so
   the next getInstance() starts again, signed out, from the data file. */
package com.google.firebase.auth;

import android.net.Uri;

import com.google.android.gms.tasks.Task;
import com.google.android.gms.tasks.Tasks;
import com.google.firebase.FirebaseApp;
import com.google.firebase.FirebaseException;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import java.io.InputStream;
import java.util.HashMap;
import java.util.Iterator;
import java.util.Map;
import java.util.Scanner;
import java.util.UUID;

public class FirebaseAuth {
    private static FirebaseAuth instance;

    /** The "auth" object of the data file. */
    private final JSONObject data;
    /**
     * Lost with the process; Firebase Auth keeps the signed-in user on disk across restarts.
     */
    private volatile FirebaseUser currentUser;

    private FirebaseAuth(JSONObject data) {
        this.data = data;
    }

    public static synchronized FirebaseAuth getInstance() {
        if (instance == null) {
            instance = new FirebaseAuth(readData());
        }
        return instance;
    }

    /** The app has only the default FirebaseApp. */
    public static FirebaseAuth getInstance(FirebaseApp app) {
        return getInstance();
    }

    /** For tests: signs out and drops the instance; the next getInstance() reads the data file again. */
    public static synchronized void clearInstanceForTest() {
        instance = null;
    }

    public FirebaseUser getCurrentUser() {
        return currentUser;
    }

    public String getUid() {
        FirebaseUser user = currentUser;
        return user == null ? null : user.getUid();
    }

    /** getUid */
    public String a() {
        return getUid();
    }

    /** An anonymous user already signed in stays; any other user is signed out for a new anonymous one. */
    public Task<AuthResult> signInAnonymously() {
        FirebaseUser user = currentUser;
        if (user == null || !user.isAnonymous()) {
            user = new FirebaseUser(UUID.randomUUID().toString().replace("-", "").substring(0, 28), null, null, null, true);
            currentUser = user;
        }
        return Tasks.forResult(result(user));
    }

    /** signInAnonymously */
    public Task<AuthResult> e() {
        return signInAnonymously();
    }

    public Task<AuthResult> signInWithCredential(AuthCredential credential) {
        JSONArray accounts = data.optJSONArray("googleAccounts");
        for (int n = 0; accounts != null && n < accounts.length(); n++) {
            JSONObject account = accounts.optJSONObject(n);
            if (account.optString("idToken").equals(credential.idToken)) {
                String photoUrl = account.optString("photoUrl", null);
                FirebaseUser user = new FirebaseUser(account.optString("uid"), account.optString("displayName", null),
                        account.optString("email", null), photoUrl == null ? null : Uri.parse(photoUrl), false);
                currentUser = user;
                return Tasks.forResult(result(user));
            }
        }
        // This is a plain FirebaseException; Firebase Auth fails with
        // FirebaseAuthInvalidCredentialsException, so catches of that subclass miss it here.
        return Tasks.forException(new FirebaseException("The supplied auth credential is malformed or has expired."));
    }

    public void signOut() {
        currentUser = null;
    }

    /** getAccessToken(user, forceRefresh): the user's ID token, as FirebaseUser.getIdToken gives it. */
    public Task<e.h.d.q.t_2> o(e.h.d.q.s_2 user, boolean forceRefresh) {
        return Tasks.forResult(idToken((FirebaseUser) user));
    }

    /** The claims of the user's ID token: its uid as "sub" and "user_id", and the data file's claims for the uid. */
    GetTokenResult idToken(FirebaseUser user) {
        // Only these two and the file's claims; a real ID token also carries iss, aud, iat and
        // exp.
        Map<String, Object> claims = new HashMap<>();
        claims.put("sub", user.getUid());
        claims.put("user_id", user.getUid());
        JSONObject allClaims = data.optJSONObject("claims");
        JSONObject custom = allClaims == null ? null : allClaims.optJSONObject(user.getUid());
        if (custom != null) {
            for (Iterator<String> keys = custom.keys(); keys.hasNext(); ) {
                String key = keys.next();
                claims.put(key, custom.isNull(key) ? null : custom.opt(key));
            }
        }
        return new GetTokenResult(claims);
    }

    private static AuthResult result(final FirebaseUser user) {
        return new AuthResult() {
            @Override
            public FirebaseUser getUser() {
                return user;
            }
        };
    }

    private static JSONObject readData() {
        InputStream in = FirebaseAuth.class.getResourceAsStream("/firebase-data.json");
        if (in == null) {
            return new JSONObject();
        }
        try (Scanner scanner = new Scanner(in, "UTF-8").useDelimiter("\\A")) {
            JSONObject auth = new JSONObject(scanner.next()).optJSONObject("auth");
            return auth == null ? new JSONObject() : auth;
        } catch (JSONException e) {
            throw new IllegalStateException("firebase-data.json: " + e.getMessage(), e);
        }
    }
}
