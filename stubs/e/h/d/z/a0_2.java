/* Stand-in for the obfuscated name of Cloud Firestore's QueryDocumentSnapshot (R8 name "a0"); the
   QueryDocumentSnapshot stand-in implements it. e = toObject. */
package e.h.d.z;

import com.google.firebase.firestore.DocumentSnapshot;

public interface a0_2 extends h {
    default <T> T e(Class<T> valueType) {
        return ((DocumentSnapshot) this).toObject(valueType);
    }
}
