/*
 * Pages a story's non-archived comments from Firestore newest first and loads the signed-in user's
 * past likes for them. Ids seen in the paged flow collect in commentIdsToFetch.
 * getLikesForComments fetches likes for ids not yet requested, merges them into commentLikes and
 * signals myPastLikesUpdateEvent. Like taps sent to commentLikesUpdates are debounced before
 * handleLikeUpdate saves them.
 */
package app.dalraro.comment

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import androidx.paging.Pager
import androidx.paging.PagingConfig
import androidx.paging.PagingData
import androidx.paging.cachedIn
import androidx.paging.map
import app.data.DataManager
import app.data.SolarRepositoryImpl
import app.glide.Event
import app.logging.AppLog
import com.google.firebase.firestore.FirebaseFirestore
import com.google.firebase.firestore.Query
import com.pelvitec.soundsofplanetsandspace.model.Comment
import com.pelvitec.soundsofplanetsandspace.model.CommentLike
import com.pelvitec.soundsofplanetsandspace.ui.dalraro.adapter.CommentLikesUpdate
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.channels.ConflatedBroadcastChannel
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.asFlow
import kotlinx.coroutines.flow.debounce
import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.flow.onEach
import kotlinx.coroutines.launch
import kotlinx.coroutines.plus
import java.util.Collections
import java.util.concurrent.CancellationException
import java.util.concurrent.ConcurrentHashMap
import unnamed.getCurrentUser

class CommentViewModel(private val storyId: String, val dataManager: DataManager) : ViewModel() {
    private var isFetchingLikes = false
    /**
     * Conflated, so it holds only the newest update: a value sent while an older one is still
     * unread replaces it.
     */
    @JvmField val commentLikesUpdates = ConflatedBroadcastChannel<CommentLikesUpdate>()
    @JvmField val commentLikes = mutableMapOf<String, CommentLike>()
    @JvmField val likeCounts = mutableMapOf<String, Int>()
    private val _myPastLikesUpdateEvent = MutableLiveData<Event<Boolean>>()
    @JvmField val myPastLikesUpdateEvent: LiveData<Event<Boolean>> = _myPastLikesUpdateEvent

    // Paging adds ids on its own thread while the poller copies the set on IO.
    private val commentIdsToFetch: MutableSet<String> = Collections.newSetFromMap(ConcurrentHashMap())
    /**
     * Ids already sent in a like request, whether or not a like came back; only
     * getLikesForComments reads or changes it.
     */
    private val requestedCommentIds = mutableSetOf<String>()
    val _loginRequired = MutableLiveData<Event<Boolean>>()
    @JvmField val loginRequired: LiveData<Event<Boolean>> = _loginRequired
    val _likeUpdates = MutableLiveData<Event<CommentLikesUpdate>>()
    @JvmField val likeUpdates: LiveData<Event<CommentLikesUpdate>> = _likeUpdates

    // Every loaded comment id is remembered so its likes can be fetched later
    val pagedComments: Flow<PagingData<Comment>> = Pager(
        config = PagingConfig(
            pageSize = 10,
            prefetchDistance = 1,
            enablePlaceholders = false
        )
    ) {
        // The story filter comes after orderBy. The Pager calls this block again for each new
        // paging source, so every invalidation builds a fresh query and CommentPagingSource.
        val query: Query = FirebaseFirestore.getInstance().collection("solarApp")
            .document("story")
            .collection("comments")
            .whereEqualTo("archived", false)
            .orderBy("created", Query.Direction.DESCENDING)
            .whereEqualTo("storyId", storyId)
            .limit(10)
        CommentPagingSource(query)
    }.flow.map { pagingData ->
        pagingData.map {
            it.id?.let { it1 -> commentIdsToFetch.add(it1) }
            AppLog.FOREST.verbose("listOfMyPastLikesRequest = ${it.id}")
            it
        }
    }.cachedIn(viewModelScope)

    init {
        @Suppress("DEPRECATION_ERROR")
        val likeUpdates = commentLikesUpdates.asFlow().debounce(2000L)
        likeUpdates.onEach {
            handleLikeUpdate(it)
        }.launchIn(viewModelScope + Dispatchers.Default)

        // Only signed-in, non-anonymous users have past likes to load
        val user = getCurrentUser()
        // A null user makes the comparison false, so the poller is skipped both when no one is
        // signed in and when the user is anonymous; it is cancelled along with viewModelScope.
        if (user?.isAnonymous == false) viewModelScope.launch(Dispatchers.IO) {
            commentLikesPoller(this@CommentViewModel)
        }
    }

    fun handleLikeUpdate(update: CommentLikesUpdate) {
        AppLog.tag("likeCommentAPI").verbose("update ${update.position}")
        // No dispatcher is given, so the save starts on viewModelScope's Main dispatcher rather
        // than the Default one the debounced flow runs on.
        viewModelScope.launch {
            saveCommentLikeCoroutine(this@CommentViewModel, update)
        }
    }

    suspend fun getLikesForComments() {
        try {
            // Takes a snapshot of the concurrent set minus the ids already asked for: loaded {a,
            // b, c} with requested {a} gives {b, c}.
            val ids = commentIdsToFetch.toSet() - requestedCommentIds
            if (ids.isEmpty() || isFetchingLikes) {
                return
            }
            isFetchingLikes = true
            val dataRepository = dataManager as SolarRepositoryImpl
            val result = dataRepository.getCommentLikes(ids)
            // Marks every id that was sent, not just those that had likes, so comments the user
            // never liked are not queried again.
            requestedCommentIds += result.request
            // A later like for the same comment id replaces an earlier one. A null commentId
            // throws, so the catch posts false.
            commentLikes += result.result.associateBy { it.commentId!! }
            isFetchingLikes = false
            AppLog.tag("CommentLikesDebug").verbose("getLikesForStories result = ${result.result.size}")
            if (result.result.isNotEmpty()) {
                AppLog.tag("CommentLikesDebug").verbose("_myPastLikesUpdateEvent postValue true")
                _myPastLikesUpdateEvent.postValue(Event(true))
            }
        } catch (e: Exception) {
            if (e is CancellationException) return
            isFetchingLikes = false
            AppLog.tag("CommentLikesDebug").verbose("_myPastLikesUpdateEvent postValue false")
            _myPastLikesUpdateEvent.postValue(Event(false))
            e.printStackTrace()
        }
    }

    interface AssistedFactory {

    }
}
