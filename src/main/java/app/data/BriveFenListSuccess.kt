package app.data

import com.google.android.gms.tasks.OnSuccessListener
import com.google.firebase.firestore.QuerySnapshot
import com.pelvitec.soundsofplanetsandspace.model.BriveFen
import kotlinx.coroutines.CancellableContinuation
import kotlin.coroutines.resume

/**
 * Maps every query document to BriveFen; a null snapshot resumes with an empty list.
 */
class BriveFenListSuccess(
    private val continuation: CancellableContinuation<List<BriveFen>>
) : OnSuccessListener<Any?> {
    override fun onSuccess(result: Any?) {
        val snapshot = result as QuerySnapshot?
        continuation.resume((snapshot?.toObjects(BriveFen::class.java)) ?: emptyList())
    }
}
