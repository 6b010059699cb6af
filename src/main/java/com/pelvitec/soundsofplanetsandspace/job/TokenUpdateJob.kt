/*
 * Runs as a WorkManager job that writes a pending push notification token to the signed-in user's
 * Firestore document. AuthPref.notificationToken is the shared flag: non-null means an upload is
 * outstanding, and a successful write sets it back to null so later runs end at once. The
 * callback-based Firestore write is turned into a suspending call whose Boolean? result picks
 * success, retry or failure.
 */
package com.pelvitec.soundsofplanetsandspace.job

import android.content.Context
import androidx.work.CoroutineWorker
import androidx.work.WorkerParameters
import app.data.UserDataManager
import app.data.RemoteAdRepository
import app.data.TokenUpdateCanceledListener
import app.data.TokenUpdateFailureListener
import app.data.TokenUpdateSuccessListener
import com.google.firebase.auth.FirebaseAuth
import com.google.firebase.firestore.SetOptions
import com.pelvitec.soundsofplanetsandspace.model.AuthPref
import kotlinx.coroutines.suspendCancellableCoroutine
import timber.log.Timber
import unnamed.getCurrentUser
import java.util.Date
import kotlin.coroutines.resume

class TokenUpdateJob(
    appContext: Context,
    workerParams: WorkerParameters,
    val userDataManager: UserDataManager
) :
    CoroutineWorker(appContext, workerParams) {
    override suspend fun doWork(): Result {
        // No pending token means the update has already been done
        if (AuthPref.notificationToken == null) {
            Timber.tag("TokenUpdateTag").d("Token job might be completed already")
            return Result.success()
        }

        // Without a signed-in uid the document path cannot be built, so WorkManager is asked to
        // run the job again later.
        val userID = FirebaseAuth.getInstance().uid ?: run {
            Timber.tag("TokenUpdateTag").d("FirebaseAuth.getInstance().uid is null - retrying")
            return Result.retry()
        }

        // A null current user counts as not anonymous and goes to registeredUsers; for an
        // anonymous user the uid is also saved as the guest id.
        val userPath =
            if (getCurrentUser()?.isAnonymous == true) {
                AuthPref.guestUserId = userID
                "guestUsers"
            } else
                "registeredUsers"

        val token = AuthPref.notificationToken

        val success = suspendCancellableCoroutine<Boolean?> {

            // The token is read a second time and may have been cleared since the first check;
            // that case resumes with null, which ends the job as a failure.
            if (token == null) {
                Timber.tag("TokenUpdateTag").d("Token update error msg = token null")
                it.resume(null)
                return@suspendCancellableCoroutine
            }


            (userDataManager as RemoteAdRepository).firestore
                .collection("solarApp")
                .document("account")
                .collection(userPath)
                .document(userID)
                .run {
                    // With SetOptions.merge only these three fields are written, and any other
                    // fields already in the user document are kept.
                    val userData = mapOf(
                        "notificationToken" to token,
                        "userId" to userID,
                        "lastUpdated" to Date()
                    )

                    set(userData, SetOptions.merge())
                        .addOnSuccessListener(TokenUpdateSuccessListener(this, n.a.l.of(it)))
                        .addOnCanceledListener(TokenUpdateCanceledListener(n.a.l.of(it)))
                        .addOnFailureListener(TokenUpdateFailureListener(n.a.l.of(it)))
                }

        }

        // true also clears the pending token so the next run returns early; false retries with
        // WorkManager's backoff; null fails the work for good.
        return when (success) {
            true -> Result.success().also { AuthPref.notificationToken = null }
            false -> Result.retry()
            null -> Result.failure()
        }
    }

}
