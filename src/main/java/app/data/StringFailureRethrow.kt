/*
 * Cancels the String continuation with the failure's exception, making the suspended caller throw
 * that exception.
 */
package app.data

import com.google.android.gms.tasks.OnFailureListener
import kotlinx.coroutines.CancellableContinuation

class StringFailureRethrow(
    private val continuation: CancellableContinuation<String>
) : OnFailureListener {
    override fun onFailure(exception: Exception) {
        continuation.cancel(exception)
    }
}
