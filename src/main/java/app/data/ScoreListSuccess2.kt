/*
 * Converts the snapshot to a ScoreDbWrapper and hands its scores to the waiting coroutine.
 */
package app.data

import com.google.android.gms.tasks.OnSuccessListener
import com.google.firebase.firestore.DocumentSnapshot
import com.pelvitec.soundsofplanetsandspace.model.Score
import com.pelvitec.soundsofplanetsandspace.model.ScoreDbWrapper
import kotlinx.coroutines.CancellableContinuation
import kotlin.coroutines.resume

class ScoreListSuccess2(
    private val continuation: CancellableContinuation<List<Score>>
) : OnSuccessListener<Any?> {
    override fun onSuccess(result: Any?) {
        val document = result as DocumentSnapshot?
        val wrapper = document?.toObject(ScoreDbWrapper::class.java)
        // When the document is null or toObject returns null, wrapper?.scores is null and the
        // elvis operator falls back to an empty list.
        continuation.resume(wrapper?.scores ?: emptyList())
    }
}
