/*
 * Reports success of a task that yields no value by resuming the waiting Boolean coroutine with
 * true.
 */
package app.data

import com.google.android.gms.tasks.OnSuccessListener
import kotlinx.coroutines.CancellableContinuation
import kotlin.coroutines.resume

class BooleanTrueSuccess2(
    private val continuation: CancellableContinuation<Boolean>
) : OnSuccessListener<Void?> {
    override fun onSuccess(result: Void?) {
        continuation.resume(true)
    }
}
