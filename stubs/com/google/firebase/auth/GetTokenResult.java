/* Stand-in for Firebase Auth's GetTokenResult (the library is not served): the claims of a user's ID token. */
package com.google.firebase.auth;

import java.util.Map;

public class GetTokenResult extends e.h.d.q.t_2 {
    GetTokenResult(Map<String, Object> claims) {
        super(claims);
    }

    public Map<String, Object> getClaims() {
        return b;
    }
}
