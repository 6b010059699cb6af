/*
 * Converts cancellation of a task into an Exception thrown from the suspended call awaiting a
 * Comment, since a canceled task delivers no failure exception.
 */
package app.data

import com.google.android.gms.tasks.OnCanceledListener
import com.pelvitec.soundsofplanetsandspace.model.Comment
import kotlinx.coroutines.CancellableContinuation
import kotlin.coroutines.resumeWithException

class CommentCancelResume(
    private val continuation: CancellableContinuation<Comment>
) : OnCanceledListener {
    override fun onCanceled() {
        continuation.resumeWithException(Exception("Post comment request canceled"))
    }
}
