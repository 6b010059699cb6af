/*
 * Resumes the Profile continuation with the failing task's exception, so the caller awaiting the
 * profile rethrows it.
 */
package app.data

import com.google.android.gms.tasks.OnFailureListener
import com.pelvitec.soundsofplanetsandspace.model.Profile
import kotlinx.coroutines.CancellableContinuation
import kotlin.coroutines.resumeWithException

class ProfileFailureResult(
    private val continuation: CancellableContinuation<Profile>
) : OnFailureListener {
    override fun onFailure(exception: Exception) {
        continuation.resumeWithException(exception)
    }
}
