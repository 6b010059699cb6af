/*
 * Turns cancellation of a task into an Exception for the awaiting Boolean coroutine, using the
 * fixed message set in onCanceled.
 */
package app.data

import com.google.android.gms.tasks.OnCanceledListener
import kotlinx.coroutines.CancellableContinuation
import kotlin.coroutines.resumeWithException

class QuestionsCacheCancelResume(
    private val continuation: CancellableContinuation<Boolean>
) : OnCanceledListener {
    override fun onCanceled() {
        continuation.resumeWithException(Exception("planetWeight Canceled"))
    }
}
