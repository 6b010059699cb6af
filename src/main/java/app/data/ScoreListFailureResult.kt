/*
 * Delivers a task failure to the coroutine awaiting a List of Score by resuming it with that
 * exception, which the suspended call then throws.
 */
package app.data

import com.google.android.gms.tasks.OnFailureListener
import com.pelvitec.soundsofplanetsandspace.model.Score
import kotlinx.coroutines.CancellableContinuation
import kotlin.coroutines.resumeWithException

class ScoreListFailureResult(
    private val continuation: CancellableContinuation<List<Score>>
) : OnFailureListener {
    override fun onFailure(exception: Exception) {
        continuation.resumeWithException(exception)
    }
}
