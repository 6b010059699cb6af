/*
 * Passes a task failure to the coroutine awaiting a List of PurchaseItem by resuming it with the
 * exception, so the await throws instead of returning a list.
 */
package app.data

import com.google.android.gms.tasks.OnFailureListener
import com.pelvitec.soundsofplanetsandspace.model.PurchaseItem
import kotlinx.coroutines.CancellableContinuation
import kotlin.coroutines.resumeWithException

class PurchaseListFailureResult(
    private val continuation: CancellableContinuation<List<PurchaseItem>>
) : OnFailureListener {
    override fun onFailure(exception: Exception) {
        continuation.resumeWithException(exception)
    }
}
