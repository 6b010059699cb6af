/*
 * When the Play Services task it listens to is canceled, resumes the waiting String continuation
 * with an exception, so the suspended call throws.
 */
package app.data

import com.google.android.gms.tasks.OnCanceledListener
import kotlinx.coroutines.CancellableContinuation
import kotlin.coroutines.resumeWithException

class ArchiveStoryCancelResume(
    private val continuation: CancellableContinuation<String>
) : OnCanceledListener {
    override fun onCanceled() {
        continuation.resumeWithException(Exception("reportPost canceled"))
    }
}
