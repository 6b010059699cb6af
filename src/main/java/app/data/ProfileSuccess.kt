/*
 * Reads a document snapshot into a Profile and resumes the awaiting coroutine with it, or with an
 * Exception when the document does not exist.
 */
package app.data

import com.google.android.gms.tasks.OnSuccessListener
import com.google.firebase.firestore.DocumentSnapshot
import com.pelvitec.soundsofplanetsandspace.model.Profile
import kotlinx.coroutines.CancellableContinuation
import kotlin.coroutines.resume
import kotlin.coroutines.resumeWithException

class ProfileSuccess(
    private val continuation: CancellableContinuation<Profile>
) : OnSuccessListener<Any> {
    override fun onSuccess(result: Any?) {
        val document = result as DocumentSnapshot
        if (document.exists()) {
            val profile = document.toObject(Profile::class.java)
            continuation.resume(profile!!)
        } else {
            // A missing document fails the call rather than yielding an empty Profile, so callers
            // must handle the exception.
            continuation.resumeWithException(
                Exception("document does not exist or unknown error")
            )
        }
    }
}
