/* Stand-in for FirebaseUI auth's KickoffActivity (the library is not served): the Google sign-in screen. It signs in
   the device's Google account, here the first of the "auth" "googleAccounts" of the classpath resource
   /firebase-data.json, with the FirebaseAuth stand-in, and finishes with RESULT_OK and an IdpResponse (e.f.a.a.i) in
   the result intent, or RESULT_CANCELED and the IdpResponse of the error. */
package com.firebase.ui.auth;

import android.app.Activity;
import android.os.Bundle;

import com.google.android.gms.tasks.OnCompleteListener;
import com.google.android.gms.tasks.Task;
import com.google.firebase.auth.AuthResult;
import com.google.firebase.auth.FirebaseAuth;
import com.google.firebase.auth.GoogleAuthProvider;

import org.json.JSONException;
import org.json.JSONObject;

import java.io.InputStream;
import java.util.Scanner;

import e.f.a.a.i;

public class KickoffActivity extends Activity {
    static final String EXTRA_THEME = "extra_theme";

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        int theme = getIntent().getIntExtra(EXTRA_THEME, 0);
        if (theme != 0) {
            setTheme(theme);
        }
        super.onCreate(savedInstanceState);
        FirebaseAuth.getInstance().signInWithCredential(GoogleAuthProvider.getCredential(googleIdToken(), null))
                .addOnCompleteListener(new OnCompleteListener<AuthResult>() {
                    @Override
                    public void onComplete(Task<AuthResult> task) {
                        if (task.isSuccessful()) {
                            setResult(RESULT_OK, new i(null).toIntent());
                        } else {
                            setResult(RESULT_CANCELED, new i(task.getException()).toIntent());
                        }
                        finish();
                    }
                });
    }

    /** The ID token of the device's Google account. */
    private static String googleIdToken() {
        InputStream in = KickoffActivity.class.getResourceAsStream("/firebase-data.json");
        try (Scanner scanner = new Scanner(in, "UTF-8").useDelimiter("\\A")) {
            return new JSONObject(scanner.next()).getJSONObject("auth").getJSONArray("googleAccounts")
                    .getJSONObject(0).getString("idToken");
        } catch (JSONException e) {
            throw new IllegalStateException("firebase-data.json: " + e.getMessage(), e);
        }
    }
}
