package com.pelvitec.soundsofplanetsandspace.ui.dalraro

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import app.dalraro.comment.postComment
import app.data.DataManager
import app.glide.Event
import com.pelvitec.soundsofplanetsandspace.model.Comment
import com.pelvitec.soundsofplanetsandspace.model.StoryPost
import kotlinx.coroutines.launch
import org.greenrobot.eventbus.EventBus

/**
 * State of one story's details screen, shared with its comments and article tabs: the result of
 * posting a comment and whether the article page is loading.
 */
class DalraRoDetailsViewModel(
    val dataManager: DataManager,
    private val eventBus: EventBus
) : ViewModel() {

    /** The saved comment after a post succeeded. */
    val commentResult = MutableLiveData<Event<Comment>>()
    /**
     * Read-only view of commentResult for observers, which cannot post to it.
     */
    @JvmField val commentResultLive: LiveData<Event<Comment>> = commentResult

    /** The error message after a post failed. */
    val messageResult = MutableLiveData<Event<String>>()
    @JvmField val messageResultLive: LiveData<Event<String>> = messageResult

    /** True while the original article page is loading. */
    @JvmField val articleLoading = MutableLiveData<Event<Boolean>>()

    fun endArticleLoading() {
        // Uses setValue, so this must be called on the main thread.
        articleLoading.value = Event(false)
    }

    fun addComment(post: StoryPost, content: String) {
        // Runs in viewModelScope, so an unfinished post is cancelled when the view model is
        // cleared.
        viewModelScope.launch {
            postComment(post, content)
        }
    }
}
