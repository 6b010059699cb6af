/*
 * Resumes the awaiting String continuation with the task's exception, so the failure is thrown at
 * the suspended call site.
 */
package app.data

import com.google.android.gms.tasks.OnFailureListener
import kotlinx.coroutines.CancellableContinuation
import kotlin.coroutines.resumeWithException

class StringFailureResult(
    private val continuation: CancellableContinuation<String>
) : OnFailureListener {
    override fun onFailure(exception: Exception) {
        continuation.resumeWithException(exception)
    }
}
