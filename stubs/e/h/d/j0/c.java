/* Stand-in for the obfuscated name of Cloud Storage's FirebaseStorage (R8 name "c"): the supertype of the
   com.google.firebase.storage.FirebaseStorage stand-in; a is getInstance, c is getReferenceFromUrl. */
package e.h.d.j0;

public abstract class c {
    /** getInstance */
    public static c a() {
        return com.google.firebase.storage.FirebaseStorage.getInstance();
    }

    /** getReferenceFromUrl */
    public abstract h c(String url);
}
