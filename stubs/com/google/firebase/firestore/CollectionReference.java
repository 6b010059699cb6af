/* Stand-in for Cloud Firestore's CollectionReference (the library is not served): a collection path, queried as a
   whole, that makes document references (document() picks a fresh 20-character id as Firestore does). It also
   carries the obfuscated name e.h.d.z.b. */
package com.google.firebase.firestore;

import java.security.SecureRandom;

public class CollectionReference extends Query implements e.h.d.z.b {
    private static final String AUTO_ID_ALPHABET = "ABCDEFGHIJKLMNOPQRSTUVWXYZabcdefghijklmnopqrstuvwxyz0123456789";
    private static final SecureRandom RANDOM = new SecureRandom();

    CollectionReference(FirebaseFirestore firestore, String path) {
        super(firestore, path);
    }

    public String getId() {
        return collectionPath.substring(collectionPath.lastIndexOf('/') + 1);
    }

    public String getPath() {
        return collectionPath;
    }

    public DocumentReference document() {
        StringBuilder id = new StringBuilder();
        for (int i = 0; i < 20; i++) {
            id.append(AUTO_ID_ALPHABET.charAt(RANDOM.nextInt(AUTO_ID_ALPHABET.length())));
        }
        return document(id.toString());
    }

    /**
     * The path is unchecked; Firestore throws for null or an odd total of segments.
     */
    public DocumentReference document(String documentPath) {
        return new DocumentReference(firestore, collectionPath + "/" + documentPath);
    }
}
