/*
 * Fails the suspended Fact request when its task is canceled, resuming it with a fixed-message
 * Exception because cancellation reaches neither the success nor the failure listener.
 */
package app.data

import com.google.android.gms.tasks.OnCanceledListener
import com.pelvitec.soundsofplanetsandspace.model.Fact
import kotlinx.coroutines.CancellableContinuation
import kotlin.coroutines.resumeWithException

class FactCancelResume(
    private val continuation: CancellableContinuation<Fact>
) : OnCanceledListener {
    override fun onCanceled() {
        continuation.resumeWithException(Exception("SolarAppOnlineQuestionBank snapshot1 request canceled"))
    }
}
