/*
 * Holds a prepared Comment and resumes the waiting coroutine with that same object on task
 * success, ignoring the null Void result.
 */
package app.data

import com.google.android.gms.tasks.OnSuccessListener
import com.pelvitec.soundsofplanetsandspace.model.Comment
import kotlinx.coroutines.CancellableContinuation
import kotlin.coroutines.resume

class CommentSuccessResume(
    private val continuation: CancellableContinuation<Comment>,
    private val comment: Comment
) : OnSuccessListener<Void?> {
    override fun onSuccess(result: Void?) {
        continuation.resume(comment)
    }
}
