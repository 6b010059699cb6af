/*
 * Returns the String passed in at construction to the suspended caller when the Void task
 * succeeds, because the task yields nothing.
 */
package app.data

import com.google.android.gms.tasks.OnSuccessListener
import kotlinx.coroutines.CancellableContinuation
import kotlin.coroutines.resume

class StringSuccessResume(
    private val continuation: CancellableContinuation<String>,
    private val text: String
) : OnSuccessListener<Void?> {
    override fun onSuccess(result: Void?) {
        continuation.resume(text)
    }
}
