/*
 * Forwards a task failure by cancelling the Boolean continuation with that exception. The cancel
 * call does nothing if the continuation has already completed.
 */
package app.data

import com.google.android.gms.tasks.OnFailureListener
import kotlinx.coroutines.CancellableContinuation

class BooleanFailureException(
    private val continuation: CancellableContinuation<Boolean>
) : OnFailureListener {
    override fun onFailure(exception: Exception) {
        continuation.cancel(exception)
    }
}
