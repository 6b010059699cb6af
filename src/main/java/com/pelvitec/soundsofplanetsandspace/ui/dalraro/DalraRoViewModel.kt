/*
 * Backs a story feed by building a Firestore query of unarchived stories, newest first, plus the
 * paging settings the adapter pages with. At start it turns the network off, so the first paging
 * options come from the local cache; goOnline later turns it back on and fires a reload event.
 * Like taps pass through a conflated channel that is debounced for two seconds before syncLike
 * hands them to updateStoryLikeCoroutine, and syncedLike marks which channel value was already
 * sent. Shares call recordStoryShare on the data manager, and each mutable LiveData is exposed
 * through a read-only getter.
 */
package com.pelvitec.soundsofplanetsandspace.ui.dalraro

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import androidx.paging.PagedList
import app.data.DataManager
import app.data.SolarRepositoryImpl
import app.glide.Event
import com.google.firebase.firestore.FirebaseFirestore
import com.google.firebase.firestore.FirebaseFirestoreSettings
import com.google.firebase.firestore.Query
import com.pelvitec.soundsofplanetsandspace.model.Like
import com.pelvitec.soundsofplanetsandspace.model.StoryPost
import com.pelvitec.soundsofplanetsandspace.ui.dalraro.adapter.LikesUpdate
import com.pelvitec.soundsofplanetsandspace.ui.dalraro.adapter.ShareUpdate
import app.dalraro.comment.CacheOnlyCancelListener
import app.dalraro.comment.CacheOnlyFailureListener
import app.dalraro.comment.CacheOnlyOptionsPublisher
import app.dalraro.comment.updateStoryLikeCoroutine
import app.logging.AppLog
import com.firebase.ui.firestore.paging.FirestorePagingOptions
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.channels.ConflatedBroadcastChannel
import kotlinx.coroutines.flow.asFlow
import kotlinx.coroutines.flow.debounce
import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.flow.onEach
import kotlinx.coroutines.launch
import kotlinx.coroutines.plus
import unnamed.getCurrentUser

class DalraRoViewModel(
    val dataManager: DataManager
) : ViewModel() {
    @JvmField var isLoadingLikes: Boolean = false
    @JvmField var isCacheOnly: Boolean = false

    /**
     * Conflated, so the channel holds only the newest update, and valueOrNull reads that update
     * without consuming it.
     */
    private val likesChannel = ConflatedBroadcastChannel<LikesUpdate>()
    /** The last update sent to the backend. */
    @Volatile
    private var syncedLike: LikesUpdate? = null

    val storyData = MutableLiveData<StoryPost>()
    val story: LiveData<StoryPost> get() = storyData

    val likesByStory = mutableMapOf<String, Like>()
    val likeCounts = mutableMapOf<String, Int>()
    val shareCounts = mutableMapOf<String, Int>()
    val commentCounts = mutableMapOf<String, Int>()

    val likesData = MutableLiveData<Map<String, Like>>()
    val likesLive: LiveData<Map<String, Like>> get() = likesData

    private val loginRequiredData = MutableLiveData<Event<Boolean>>()
    val loginRequired: LiveData<Event<Boolean>> get() = loginRequiredData

    @JvmField val loadedStoryIds = mutableSetOf<String>()

    val requestedStoryIds = mutableSetOf<String>()

    /**
     * The settings are applied inside the lazy block before anything else touches the instance,
     * because Firestore rejects settings changes once an instance is in use. Persistence supplies
     * the cache that the first, offline load reads.
     */
    private val firestore by lazy {
        FirebaseFirestore.getInstance().also { firestore ->
            firestore.firestoreSettings =
                FirebaseFirestoreSettings.Builder().setPersistenceEnabled(true).build()
        }
    }

    /**
     * Wrapped in lazy, so the query is built only when a caller reads its value.
     */
    @JvmField val storiesQuery = lazy {
        firestore.collection("solarApp")
            .document("story")
            .collection("stories")
            .whereEqualTo("archived", false)
            .orderBy("created", Query.Direction.DESCENDING)
    }

    /**
     * Pages hold 4 items, the first load asks for 12, and the next page is fetched when the list
     * scrolls to within 8 items of its end.
     */
    @JvmField val pagingConfig = PagedList.Config.Builder()
        .setPrefetchDistance(8)
        .setPageSize(4)
        .setInitialLoadSizeHint(12)
        .setEnablePlaceholders(false)
        .setMaxSize(Int.MAX_VALUE)
        .build()

    @JvmField val pagingOptions = MutableLiveData<FirestorePagingOptions<StoryPost>>()

    @JvmField val loadingData = MutableLiveData<Boolean>()
    val isLoading: LiveData<Boolean> get() = loadingData

    @JvmField val scrollToTopData = MutableLiveData<Event<Boolean>>()
    val scrollToTop: LiveData<Event<Boolean>> get() = scrollToTopData

    private val statusData = MutableLiveData<String>()
    val status: LiveData<String> get() = statusData

    private val reloadEventData = MutableLiveData<Event<Boolean>>()
    val reloadEvent: LiveData<Event<Boolean>> get() = reloadEventData

    init {
        // Cache first: the first options are published with the network off, then the adapter's
        // LOADED state goes online through goOnline.
        firestore.disableNetwork().addOnCompleteListener(CacheOnlyOptionsPublisher(this))
            .addOnFailureListener(CacheOnlyFailureListener(this))
            .addOnCanceledListener(CacheOnlyCancelListener(this))

        // Like updates are sent to the backend only after 2 seconds without a newer one
        @Suppress("DEPRECATION_ERROR")
        likesChannel.asFlow().debounce(2000).onEach { syncLike(it) }.launchIn(viewModelScope + Dispatchers.Default)
    }

    /**
     * syncedLike is assigned before the launch, so a likeStory call arriving meanwhile treats this
     * same channel value as already sent.
     */
    private fun syncLike(update: LikesUpdate) {
        syncedLike = update
        AppLog.tag("updateLikeAPI").verbose("update ${update.position}")
        viewModelScope.launch {
            updateStoryLikeCoroutine(this@DalraRoViewModel, update)
        }
    }

    /**
     * Returns false and posts a login-required event for a missing or anonymous user. Otherwise it
     * queues the update and returns true at once, without waiting for the backend.
     */
    fun likeStory(likesUpdate: LikesUpdate): Boolean {
        val user = getCurrentUser()
        // The result is true both when there is no user (null) and when the user is anonymous.
        return if (user?.isAnonymous != false) {
            loginRequiredData.setValue(Event(true)); false
        } else {
            AppLog.tag("updateLikeAPI").verbose("call ${likesUpdate.position}")
            viewModelScope.launch {
                try {
                    val update = likesChannel.valueOrNull
                    // The channel keeps its last value after it is synced, so that one is not
                    // pending any more.
                    if (update == null || update === syncedLike) {
                        likesChannel.trySend(likesUpdate)
                    } else {
                        // Example: an unsent update for position 3 is pending and a tap arrives
                        // for position 5. Position 3 is synced at once, because the conflated
                        // channel would otherwise drop it, and then 5 is queued. A second tap on
                        // the same position just replaces the pending value, so only the newest
                        // state is sent.
                        if (update.position != likesUpdate.position) {
                            syncLike(update)
                            likesChannel.trySend(likesUpdate)
                        } else {
                            likesChannel.trySend(likesUpdate)
                        }
                    }
                } catch (e: Exception) {
                    AppLog.tag("updateLikeAPI").verbose("error ${e.message}")
                    e.printStackTrace()
                }
            }
            true
        }
    }

    fun goOnline() {
        loadingData.setValue(true)
        // Success leaves cache-only mode and fires a reload event, leaving loading to the
        // observer; every non-success path clears the loading flag here.
        firestore.enableNetwork().addOnCompleteListener {
            if (it.isSuccessful) {
                // Clears the cache-only flag before posting the reload, so the observer that
                // reloads sees the online state.
                isCacheOnly = false
                reloadEventData.setValue(Event(true))
            } else {
                loadingData.setValue(false)
            }
        }.addOnFailureListener { exception ->
            loadingData.setValue(false)
            AppLog.logThrowable(exception)
        }.addOnCanceledListener {
            loadingData.setValue(false)
        }
    }

    /**
     * Runs without returning a result; a null story id or a data manager that is not a
     * SolarRepositoryImpl throws inside the try, and the error is only logged.
     */
    fun shareStory(shareUpdate: ShareUpdate) {
        viewModelScope.launch {
            try {
                val storyID = shareUpdate.storyPost.id!!
                val result = (dataManager as SolarRepositoryImpl).recordStoryShare(storyID)
                AppLog.FOREST.debug("shareStory result = $result")
            } catch (e: Exception) {
                AppLog.FOREST.logMessage(null, "shareStory result error = ${e.message}")
                e.printStackTrace()
            }
        }
    }

}
