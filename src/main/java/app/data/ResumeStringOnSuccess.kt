/*
 * Resumes the String continuation with the text supplied at construction once the Void task
 * succeeds, since the task carries no value.
 */
package app.data

import com.google.android.gms.tasks.OnSuccessListener
import kotlinx.coroutines.CancellableContinuation
import kotlin.coroutines.resume

class ResumeStringOnSuccess(
    private val continuation: CancellableContinuation<String>,
    private val text: String
) : OnSuccessListener<Void?> {
    override fun onSuccess(result: Void?) {
        continuation.resume(text)
    }
}
