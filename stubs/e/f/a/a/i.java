/* Stand-in for the obfuscated name of FirebaseUI auth's IdpResponse (R8 name "i"): the sign-in result that the
   KickoffActivity stand-in puts in its result intent; b is fromResultIntent, l is getError() (null on success). */
package e.f.a.a;

import android.content.Intent;

import java.io.Serializable;

public class i implements Serializable {
    private static final String EXTRA_IDP_RESPONSE = "extra_idp_response";

    /** getError */
    public final Exception l;

    public i(Exception error) {
        this.l = error;
    }

    /** fromResultIntent */
    public static i b(Intent resultIntent) {
        return resultIntent == null ? null : (i) resultIntent.getSerializableExtra(EXTRA_IDP_RESPONSE);
    }

    public Intent toIntent() {
        return new Intent().putExtra(EXTRA_IDP_RESPONSE, this);
    }
}
