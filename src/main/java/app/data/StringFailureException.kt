/*
 * Ends the String continuation on task failure through cancel(exception), which returns false
 * without effect if the continuation has already completed.
 */
package app.data

import com.google.android.gms.tasks.OnFailureListener
import kotlinx.coroutines.CancellableContinuation

class StringFailureException(
    private val continuation: CancellableContinuation<String>
) : OnFailureListener {
    override fun onFailure(exception: Exception) {
        continuation.cancel(exception)
    }
}
