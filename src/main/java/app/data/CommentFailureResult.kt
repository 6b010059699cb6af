/*
 * Resumes the Comment continuation with the task's exception, so the coroutine awaiting the write
 * rethrows that failure.
 */
package app.data

import com.google.android.gms.tasks.OnFailureListener
import com.pelvitec.soundsofplanetsandspace.model.Comment
import kotlinx.coroutines.CancellableContinuation
import kotlin.coroutines.resumeWithException

class CommentFailureResult(
    private val continuation: CancellableContinuation<Comment>
) : OnFailureListener {
    override fun onFailure(exception: Exception) {
        continuation.resumeWithException(exception)
    }
}
