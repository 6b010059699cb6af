/* Stand-in for Cloud Storage's FirebaseStorage (the library is not served): gs:// URLs give references to the files
   that the stand-in holds (StorageReference says where). */
package com.google.firebase.storage;

public class FirebaseStorage extends e.h.d.j0.c {
    private static FirebaseStorage instance;

    private FirebaseStorage() {
    }

    public static synchronized FirebaseStorage getInstance() {
        if (instance == null) {
            instance = new FirebaseStorage();
        }
        return instance;
    }

    /** gs://bucket/path/to/object */
    public StorageReference getReferenceFromUrl(String fullUrl) {
        int slash = fullUrl.startsWith("gs://") ? fullUrl.indexOf('/', 5) : -1;
        if (slash < 0) {
            throw new IllegalArgumentException("The storage Uri could not be parsed.");
        }
        return new StorageReference(fullUrl.substring(5, slash), fullUrl.substring(slash + 1));
    }

    /** getReferenceFromUrl */
    @Override
    public StorageReference c(String url) {
        return getReferenceFromUrl(url);
    }
}
