/*
 * Ends the awaiting Boolean call on task failure by calling cancel(exception), which returns false
 * and does nothing once the continuation has resumed.
 */
package app.data

import com.google.android.gms.tasks.OnFailureListener
import kotlinx.coroutines.CancellableContinuation

class BooleanFailureRethrow2(
    private val continuation: CancellableContinuation<Boolean>
) : OnFailureListener {
    override fun onFailure(exception: Exception) {
        continuation.cancel(exception)
    }
}
