/* Stand-in for Cloud Firestore's QueryDocumentSnapshot (the library is not served): a document of a query result,
   which always exists. It also carries the obfuscated name e.h.d.z.a0_2. */
package com.google.firebase.firestore;

import java.util.Map;

public class QueryDocumentSnapshot extends DocumentSnapshot implements e.h.d.z.a0_2 {
    QueryDocumentSnapshot(DocumentReference reference, Map<String, Object> data) {
        super(reference, data);
    }
}
