/* Stand-in for the obfuscated name of Cloud Firestore's FieldPath (R8 name "k"): c = the document-id path. */
package e.h.d.z;

import com.google.firebase.firestore.FieldPath;

public final class k {
    public static final FieldPath c = FieldPath.documentId();

    private k() {
    }
}
