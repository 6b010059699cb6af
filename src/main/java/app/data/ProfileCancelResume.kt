/*
 * Makes a canceled Profile-loading task surface as an Exception in the suspended caller, since
 * cancellation invokes neither the success nor the failure listener.
 */
package app.data

import com.google.android.gms.tasks.OnCanceledListener
import com.pelvitec.soundsofplanetsandspace.model.Profile
import kotlinx.coroutines.CancellableContinuation
import kotlin.coroutines.resumeWithException

class ProfileCancelResume(
    private val continuation: CancellableContinuation<Profile>
) : OnCanceledListener {
    override fun onCanceled() {
        continuation.resumeWithException(Exception("getMyProfile cancel"))
    }
}
