/*
 * Resolves a Fact from a first query's result. If that result is empty, it issues a fallback query
 * on the same collection, bounded by document id. The fallback registers success, cancel and
 * failure listeners on the main thread, each built from n.a.l.of(continuation).
 */
package app.data

import com.google.android.gms.tasks.OnSuccessListener
import com.google.android.gms.tasks.TaskExecutors
import com.google.firebase.firestore.CollectionReference
import com.google.firebase.firestore.FieldPath
import com.google.firebase.firestore.QuerySnapshot
import com.pelvitec.soundsofplanetsandspace.model.Fact
import kotlinx.coroutines.CancellableContinuation
import kotlin.coroutines.resume

class FactQuerySuccess(
    private val query: CollectionReference,
    private val bound: String,
    private val continuation: CancellableContinuation<Fact>
) : OnSuccessListener<Any?> {
    override fun onSuccess(result: Any?) {
        // A null result, or one that is not a QuerySnapshot, makes this cast throw.
        val snapshot = result as QuerySnapshot
        // Example: if the first result is empty, the ids are a, k and z, and the bound is m, the
        // fallback returns a, the lowest id not above m.
        if (!snapshot.isEmpty) {
            val document = snapshot.firstOrNull()
            val fact = document?.toObject(Fact::class.java)
            if (fact != null) {
                continuation.resume(fact)
            }
        } else {
            // nothing found: take the first document whose id is at most the bound
            query.whereLessThanOrEqualTo(FieldPath.documentId(), bound)
                .limit(1)
                .get()
                .addOnSuccessListener(TaskExecutors.MAIN_THREAD, FactSuccessListener(n.a.l.of(continuation)))
                .addOnCanceledListener(
                    TaskExecutors.MAIN_THREAD,
                    FactCanceledListener(n.a.l.of(continuation))
                )
                .addOnFailureListener(
                    TaskExecutors.MAIN_THREAD,
                    FactFailureListener(n.a.l.of(continuation))
                )
        }
    }
}
