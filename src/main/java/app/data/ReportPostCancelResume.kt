/*
 * Fails the suspended Boolean call with a fixed-message Exception when the task is canceled, so
 * the caller does not stay suspended.
 */
package app.data

import com.google.android.gms.tasks.OnCanceledListener
import kotlinx.coroutines.CancellableContinuation
import kotlin.coroutines.resumeWithException

class ReportPostCancelResume(
    private val continuation: CancellableContinuation<Boolean>
) : OnCanceledListener {
    override fun onCanceled() {
        continuation.resumeWithException(Exception("reportPost canceled"))
    }
}
