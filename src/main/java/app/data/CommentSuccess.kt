/*
 * Hands back the Comment given at construction once the Void task succeeds, since the task itself
 * returns no data.
 */
package app.data

import com.google.android.gms.tasks.OnSuccessListener
import com.pelvitec.soundsofplanetsandspace.model.Comment
import kotlinx.coroutines.CancellableContinuation
import kotlin.coroutines.resume

class CommentSuccess(
    private val continuation: CancellableContinuation<Comment>,
    private val comment: Comment
) : OnSuccessListener<Void?> {
    override fun onSuccess(result: Void?) {
        continuation.resume(comment)
    }
}
