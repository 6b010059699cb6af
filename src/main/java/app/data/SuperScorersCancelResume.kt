/*
 * On cancellation of its task, resumes the List of Score continuation with a fixed-message
 * Exception, since cancellation reaches no failure listener.
 */
package app.data

import com.google.android.gms.tasks.OnCanceledListener
import com.pelvitec.soundsofplanetsandspace.model.Score
import kotlinx.coroutines.CancellableContinuation
import kotlin.coroutines.resumeWithException

class SuperScorersCancelResume(
    private val continuation: CancellableContinuation<List<Score>>
) : OnCanceledListener {
    override fun onCanceled() {
        continuation.resumeWithException(Exception("fetchSuperScorer cancel"))
    }
}
