/* Stand-in for the obfuscated name of Cloud Firestore's QuerySnapshot (R8 name "b0"): every QuerySnapshot the
   Firestore stand-in makes is one, so the code's casts hold. e = toObjects. */
package e.h.d.z;

import com.google.firebase.firestore.Query;
import com.google.firebase.firestore.QueryDocumentSnapshot;
import com.google.firebase.firestore.QuerySnapshot;

import java.util.List;

public class b0_2 extends QuerySnapshot {
    public b0_2(Query query, List<QueryDocumentSnapshot> documents) {
        super(query, documents);
    }

    public <T> List<T> e(Class<T> clazz) {
        return toObjects(clazz);
    }
}
