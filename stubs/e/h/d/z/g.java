/* Stand-in for the obfuscated name of Cloud Firestore's DocumentReference (R8 name "g"); the DocumentReference
   stand-in implements it. c = getId. */
package e.h.d.z;

import com.google.firebase.firestore.DocumentReference;

public interface g {
    default String c() {
        return ((DocumentReference) this).getId();
    }
}
