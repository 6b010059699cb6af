package app.data

import com.google.android.gms.tasks.OnCanceledListener
import com.google.android.gms.tasks.OnFailureListener
import com.google.android.gms.tasks.OnSuccessListener
import com.google.firebase.firestore.DocumentReference
import com.google.firebase.firestore.QuerySnapshot
import com.google.firebase.firestore.SetOptions
import com.google.firebase.firestore.Transaction
import com.pelvitec.soundsofplanetsandspace.model.BriveFen
import com.pelvitec.soundsofplanetsandspace.model.PlanetWeight
import com.pelvitec.soundsofplanetsandspace.model.PurchaseItem
import kotlinx.coroutines.CancellableContinuation
import kotlin.coroutines.resume
import kotlin.coroutines.resumeWithException
import kotlin.jvm.internal.Ref

/**
 * Adapters that bridge Play Services task callbacks into suspended coroutines; each resumes or
 * cancels the continuation it was built with.
 */
class SolarRepositoryImpl {

    class BriveFenFailureListener(
        private val continuation: CancellableContinuation<List<BriveFen>>
    ) :
        OnFailureListener {
        override fun onFailure(e: Exception) {
            // A failure cancels the continuation with the exception as cause rather than resuming
            // it with that exception.
            continuation.cancel(e)
        }
    }

    class BriveFenCancelListener(
        private val continuation: CancellableContinuation<List<BriveFen>>
    ) :
        OnCanceledListener {
        override fun onCanceled() {
            // Cancellation of the task is reported to the caller as an exception, not as an empty
            // list.
            continuation.resumeWithException(Exception("briveFen Canceled"))
        }
    }

    class PlanetWeightFailureListener(
        private val continuation: CancellableContinuation<List<PlanetWeight>>
    ) :
        OnFailureListener {
        override fun onFailure(e: Exception) {
            continuation.cancel(e)
        }
    }

    class PlanetWeightSuccessListener(
        private val continuation: CancellableContinuation<List<PlanetWeight>>
    ) :
        OnSuccessListener<QuerySnapshot> {
        override fun onSuccess(snapshot: QuerySnapshot?) {
            // A null snapshot yields an empty list, so callers cannot tell it apart from a query
            // with no documents.
            continuation.resume(snapshot?.toObjects(PlanetWeight::class.java) ?: emptyList())
        }
    }

    class PlanetWeightCancelListener(
        private val continuation: CancellableContinuation<List<PlanetWeight>>
    ) :
        OnCanceledListener {
        override fun onCanceled() {
            continuation.resumeWithException(Exception("planetWeight Canceled"))
        }
    }


    class ErrorMessageFailureListener(private val continuation: CancellableContinuation<String>) :
        OnFailureListener {
        override fun onFailure(e: Exception) {
            continuation.resumeWithException(e)
        }
    }

    /**
     * Although named for cancellation, this listens for failure and replaces the original
     * exception with a fixed message.
     */
    class SaveUserCancelListener(private val continuation: CancellableContinuation<String>) :
        OnFailureListener {
        override fun onFailure(e: Exception) {
            continuation.resumeWithException(Exception("saveUser runTransaction cancel"))
        }
    }

    class UserNameSuccessListener(
        private val continuation: CancellableContinuation<String>,
        private val nameRef: Ref.ObjectRef<String>
    ) :
        OnSuccessListener<Transaction> {
        override fun onSuccess(transaction: Transaction?) {
            // Resumes with whatever the transaction stored in nameRef; if the document did not
            // exist, that is the value nameRef held before the transaction ran.
            continuation.resume(nameRef.element)
        }
    }

    class SaveUserTransaction(private val userDocRef: DocumentReference, private val nameRef: Ref.ObjectRef<String>, private val userData: MutableMap<String, Any?>) :
        Transaction.Function<Transaction> {
        /**
         * Firestore may run this function more than once on contention, so nameRef and the removal
         * of "name" from userData can happen repeatedly.
         */
        override fun apply(transaction: Transaction): Transaction {
            val user = transaction.get(userDocRef)
            if (user.exists()) {
                nameRef.element = user.getString("name") ?: "unknown"
                // Removing "name" before updating keeps an existing stored name from being
                // overwritten; userData is mutated, so the caller's map loses the key too.
                userData.remove("name")
                transaction.update(userDocRef, userData.toMap())
            } else {
                // New documents get the full map including "name"; merge keeps any fields not
                // present in userData.
                transaction.set(userDocRef, userData as MutableMap<String, Any?>, SetOptions.merge())
            }

            return transaction
        }
    }

    class BooleanSuccessListener(private val continuation: CancellableContinuation<Boolean>) :
        OnSuccessListener<e.h.d.a0.p> {
        override fun onSuccess(result: e.h.d.a0.p?) {
            continuation.resume(true)
        }
    }

    class BooleanCancelListener(private val continuation: CancellableContinuation<Boolean>) :
        OnCanceledListener {
        override fun onCanceled() {
            continuation.resumeWithException(Exception("shareUpdateEvent Canceled"))
        }
    }

    class BooleanFailureListener(private val continuation: CancellableContinuation<Boolean>) :
        OnFailureListener {
        override fun onFailure(e: Exception) {
            // Failure still resumes with true, so callers see the same result for success and
            // failure.
            continuation.resume(true)
        }
    }


    class PurchaseItemSuccessListener(private val continuation: CancellableContinuation<List<PurchaseItem>>) :
        OnSuccessListener<QuerySnapshot> {
        override fun onSuccess(snapshot: QuerySnapshot) {
            val items = snapshot.toObjects(PurchaseItem::class.java)
            continuation.resume(items)
        }
    }

    class PurchaseItemCancelListener(private val continuation: CancellableContinuation<List<PurchaseItem>>) :
        OnCanceledListener {
        override fun onCanceled() {
            continuation.resumeWithException(Exception("getSubscriptions cancel"))
        }
    }
}
