/*
 * On task cancellation, resumes the Boolean continuation with an Exception carrying a fixed
 * message, so the awaiting call throws.
 */
package app.data

import com.google.android.gms.tasks.OnCanceledListener
import kotlinx.coroutines.CancellableContinuation
import kotlin.coroutines.resumeWithException

class PlanetsCacheCancelResume(
    private val continuation: CancellableContinuation<Boolean>
) : OnCanceledListener {
    override fun onCanceled() {
        continuation.resumeWithException(Exception("planetWeight Canceled"))
    }
}
