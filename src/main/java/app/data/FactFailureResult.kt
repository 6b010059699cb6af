/*
 * Resumes the Fact continuation with the task's exception, so the coroutine awaiting the fact
 * query throws that failure.
 */
package app.data

import com.google.android.gms.tasks.OnFailureListener
import com.pelvitec.soundsofplanetsandspace.model.Fact
import kotlinx.coroutines.CancellableContinuation
import kotlin.coroutines.resumeWithException

class FactFailureResult(
    private val continuation: CancellableContinuation<Fact>
) : OnFailureListener {
    override fun onFailure(exception: Exception) {
        continuation.resumeWithException(exception)
    }
}
