/* Stand-in for the obfuscated name of Cloud Firestore's DocumentSnapshot (R8 name "h"); the DocumentSnapshot stand-in
   implements it. d = getId. */
package e.h.d.z;

import com.google.firebase.firestore.DocumentSnapshot;

public interface h {
    default String d() {
        return ((DocumentSnapshot) this).getId();
    }
}
