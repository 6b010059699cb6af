/*
 * Adapts Firebase callable functions and the advertising ID client to coroutine suspend functions
 * for fetching in-house banner ads, reporting ad clicks and app launches, and registering premium
 * users. Each method sends a map built from a model object or from its arguments, then suspends
 * until a listener resumes it. The listeners run on the main thread. The tracking and premium
 * calls resume with true on both success and failure, so only cancellation reaches the caller as
 * an exception.
 */
package app.data

import android.app.Application
import com.google.android.gms.ads.identifier.AdvertisingIdClient
import com.google.android.gms.tasks.TaskExecutors
import com.google.android.gms.tasks.Tasks
import com.google.firebase.firestore.FirebaseFirestore
import com.google.firebase.functions.FirebaseFunctions
import com.google.firebase.messaging.FirebaseMessaging
import com.google.gson.Gson
import com.google.gson.reflect.TypeToken
import com.pelvitec.soundsofplanetsandspace.model.AdClick
import com.pelvitec.soundsofplanetsandspace.model.AdRequest
import com.pelvitec.soundsofplanetsandspace.model.AppLaunch
import com.pelvitec.soundsofplanetsandspace.model.InHouseAd
import kotlinx.coroutines.suspendCancellableCoroutine
import timber.log.Timber
import unnamed.toMap
import kotlin.coroutines.resume
import kotlin.coroutines.resumeWithException

/**
 * The context is passed to the advertising ID lookup, and the functions client carries every
 * callable request.
 */
class RemoteAdRepository(
    val firestore: FirebaseFirestore,
    val functions: FirebaseFunctions,
    private val context: Application,
) : UserDataManager {


    override suspend fun fetchBannerAds(request: AdRequest) = suspendCancellableCoroutine<List<InHouseAd>> { callback ->
        functions.getHttpsCallable("scBannerAdRequest").call(request.toMap())
            .addOnSuccessListener(TaskExecutors.MAIN_THREAD) { callResult ->
                Timber.tag("AD_REQUEST").d("data ${callResult.data}")
                try {
                    // The response is cast to a list of maps. A response that is not a list throws
                    // here, and the catch below passes that error to the caller, as it does for
                    // any other exception in the parsing.
                    val result = (callResult.data as List<Map<String, Any>>).map {
                        val gson = Gson()
                        // Each map is written to JSON and read back as an InHouseAd, so fields are
                        // matched by key name. A response holding two maps therefore yields a list
                        // of two ads.
                        gson.fromJson<InHouseAd>(gson.toJson(it), object : TypeToken<InHouseAd>() {}.type)
                    }
                    callback.resume(result)
                } catch (e: Exception) {
                    // This resumes the caller with the parsing error instead of leaving the
                    // coroutine suspended.
                    callback.resumeWithException(e)
                }
            }.addOnCanceledListener(TaskExecutors.MAIN_THREAD) {
                // A cancelled task becomes an exception, so the caller never receives a partial or
                // empty list from a cancelled request.
                callback.resumeWithException(Exception("bannerAdRequest Canceled"))
            }.addOnFailureListener(TaskExecutors.MAIN_THREAD) { e ->
                callback.resumeWithException(e)
            }
    }

    override suspend fun trackInHouseAdClick(click: AdClick) =
        suspendCancellableCoroutine<Boolean> { callback ->
            functions.getHttpsCallable("scInHouseAdClicked").call(click.toMap())
                .addOnSuccessListener(TaskExecutors.MAIN_THREAD) {
                    callback.resume(true)
                }.addOnCanceledListener(TaskExecutors.MAIN_THREAD) {
                    callback.resumeWithException(Exception("bannerAdRequest Canceled"))
                }.addOnFailureListener(TaskExecutors.MAIN_THREAD) {
                    // Failures resume with true, just as success does, so the result never tells
                    // the caller whether the click was recorded.
                    callback.resume(true)
                }
        }

    override suspend fun trackGoogleAdClick(click: AdClick) =
        suspendCancellableCoroutine<Boolean> { callback ->
            functions.getHttpsCallable("scGoogleAdClick").call(click.toMap())
                .addOnSuccessListener(TaskExecutors.MAIN_THREAD) {
                    callback.resume(true)
                }.addOnCanceledListener(TaskExecutors.MAIN_THREAD) {
                    callback.resumeWithException(Exception("googleAdClick Canceled"))
                }.addOnFailureListener(TaskExecutors.MAIN_THREAD) {
                    // As with in-house clicks, a failed request still reports true.
                    callback.resume(true)
                }
        }

    override suspend fun updateUserAppLaunchDetails(launch: AppLaunch) =
        suspendCancellableCoroutine<Boolean> { callback ->
            functions.getHttpsCallable("scUserAppLaunchDetails").call(launch.toMap())
                .addOnSuccessListener(TaskExecutors.MAIN_THREAD) {
                    callback.resume(true)
                }.addOnCanceledListener(TaskExecutors.MAIN_THREAD) {
                    callback.resumeWithException(Exception("updateUserAppLaunchDetails Canceled"))
                }.addOnFailureListener(TaskExecutors.MAIN_THREAD) {
                    // A failed launch update also resumes with true, and only cancellation throws.
                    callback.resume(true)
                }
        }

    override suspend fun fetchAdvertisingInfo() =
        suspendCancellableCoroutine<AdvertisingIdClient.Info> { callback ->
            try {
                // The lookup runs synchronously inside the suspend block. The caller's thread must
                // allow blocking work, and any exception it throws is passed to the caller.
                callback.resume(AdvertisingIdClient.getAdvertisingIdInfo(context))
            } catch (e: Exception) {
                callback.resumeWithException(e)
                e.printStackTrace()
            }
        }


    override suspend fun addPremiumUser(
        userId: String,
        sku: String,
        period: Int,
    ) = suspendCancellableCoroutine<Boolean> { callback ->
        // Blocks until the messaging token is available
        val token = Tasks.await(
            FirebaseMessaging
                .getInstance()
                .token
        )
        // The token is already resolved at this point, so the request below always includes it.
        Timber.tag("addPremiumUser").d("addPremiumUser userId = $userId")
        // These four keys make up the whole payload for scAddPremiumUser, and period is sent as an
        // integer.
        val data = hashMapOf(
            "notificationToken" to token,
            "userId" to userId,
            "sku" to sku,
            "period" to period
        )
        functions.getHttpsCallable("scAddPremiumUser").call(data)
            .addOnSuccessListener(TaskExecutors.MAIN_THREAD) {
                callback.resume(true)
            }.addOnCanceledListener(TaskExecutors.MAIN_THREAD) {
                callback.resumeWithException(Exception("scAddPremiumUser Canceled"))
            }.addOnFailureListener(TaskExecutors.MAIN_THREAD) {
                // A failed registration still resumes with true, so a caller cannot tell it apart
                // from a successful one.
                callback.resume(true)
            }
    }


}
