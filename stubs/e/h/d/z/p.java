/* Stand-in for the obfuscated name of Cloud Firestore's FirebaseFirestoreSettings (R8 name "p"): p.b = its Builder,
   with c = persistenceEnabled and a = build. */
package e.h.d.z;

import com.google.firebase.firestore.FirebaseFirestoreSettings;

public final class p {
    private p() {
    }

    public static final class b {
        public boolean c = true;

        public FirebaseFirestoreSettings a() {
            return new FirebaseFirestoreSettings.Builder().setPersistenceEnabled(c).build();
        }
    }
}
