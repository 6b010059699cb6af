/* Stand-in for Cloud Storage's FirebaseStorage under its obfuscated package (the class name and member kept):
   getInstance is the com.google.firebase.storage.FirebaseStorage stand-in's. */
package e.h.d.j0;

public final class FirebaseStorage {
    private FirebaseStorage() {
    }

    public static com.google.firebase.storage.FirebaseStorage getInstance() {
        return com.google.firebase.storage.FirebaseStorage.getInstance();
    }
}
