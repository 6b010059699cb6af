/* Stand-in for the obfuscated name of Firebase Auth's FirebaseUser (R8 name "s"): the supertype of the
   com.google.firebase.auth.FirebaseUser stand-in, with the members the code calls under this name. */
package e.h.d.q;

import com.google.firebase.FirebaseApp;

public abstract class s_2 {
    /** getUid */
    public abstract String U();

    /** isAnonymous */
    public abstract boolean V();

    /** the FirebaseApp of the user's FirebaseAuth */
    public abstract FirebaseApp a0();
}
