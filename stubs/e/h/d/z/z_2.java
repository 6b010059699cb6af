/* Stand-in for the obfuscated name of Cloud Firestore's Query (R8 name "z"); the Query stand-in implements it.
   a = Query.Direction, b = startAfter, c = get, e / f = limit, h = orderBy, p = the filter helper (where...). */
package e.h.d.z;

import com.google.android.gms.tasks.Task;
import com.google.firebase.firestore.DocumentSnapshot;
import com.google.firebase.firestore.FieldPath;
import com.google.firebase.firestore.Query;

public interface z_2 {
    /** Query.Direction */
    final class a {
        public static final Query.Direction ASCENDING = Query.Direction.ASCENDING;
        public static final Query.Direction DESCENDING = Query.Direction.DESCENDING;

        private a() {
        }
    }

    default Query b(DocumentSnapshot snapshot) {
        return ((Query) this).startAfter(snapshot);
    }

    @SuppressWarnings("unchecked")
    default Task<b0_2> c() {
        return (Task<b0_2>) (Task<?>) ((Query) this).get();
    }

    default Query e(int limit) {
        return ((Query) this).limit(limit);
    }

    default Query f(long limit) {
        return ((Query) this).limit(limit);
    }

    default Query h(String field) {
        return ((Query) this).orderBy(field);
    }

    default Query p(FieldPath fieldPath, e.h.d.z.m0.t_2.a operator, Object value) {
        switch (operator) {
            case LESS_THAN:
                return ((Query) this).whereLessThan(fieldPath, value);
            case LESS_THAN_OR_EQUAL:
                return ((Query) this).whereLessThanOrEqualTo(fieldPath, value);
            case GREATER_THAN_OR_EQUAL:
                return ((Query) this).whereGreaterThanOrEqualTo(fieldPath, value);
            default:
                return ((Query) this).whereEqualTo(fieldPath, value);
        }
    }
}
