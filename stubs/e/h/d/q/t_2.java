/* Stand-in for the obfuscated name of Firebase Auth's GetTokenResult (R8 name "t"): the supertype of the
   com.google.firebase.auth.GetTokenResult stand-in; b is the ID token's claims (getClaims()). */
package e.h.d.q;

import java.util.Map;

public class t_2 {
    /** getClaims */
    public final Map<String, Object> b;

    protected t_2(Map<String, Object> claims) {
        this.b = claims;
    }
}
