/*
 * Toggles a like on a comment. A logged-out user only gets a login-required event. Otherwise the
 * view model's cached like entry and like count for the comment are flipped, the updated row is
 * posted to _likeUpdates, and a LikeCommentCoroutine is launched in viewModelScope. The success
 * variable records the outcome, and finish shows a retry toast only when it ends as false.
 */
package app.dalraro.comment

import androidx.lifecycle.viewModelScope
import com.pelvitec.soundsofplanetsandspace.model.CommentLike
import com.pelvitec.soundsofplanetsandspace.ui.dalraro.adapter.CommentLikesUpdate
import com.google.firebase.auth.FirebaseAuth
import app.glide.Event
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch
import unnamed.getCurrentUser
import unnamed.showToast
import timber.log.Timber

class CommentLikeHandler(
    private val fragment: CommentFragment
) : (CommentLikesUpdate) -> Unit {

    override fun invoke(update: CommentLikesUpdate) {
        val viewModel = fragment.viewModel

        var success: Boolean? = null
        val userProfile = getCurrentUser()
        // Treated as logged out when there is no user or the user is anything but non-anonymous.
        val notLoggedIn = userProfile?.isAnonymous != false

        if (notLoggedIn) {
            // Only a login-required event is posted here. success stays null, so no toast is shown.
            viewModel._loginRequired.value = Event(true)
        } else {
            success = false
            // The do/while(false) runs once and acts as a breakable block: each break jumps to
            // finish with whatever success holds at that point.
            do {
                val commentLikes = viewModel.commentLikes
                val commentId = update.comment.id
                // A comment with no id changes nothing and still counts as success, so no toast
                // appears.
                if (commentId == null) {
                    success = true
                    break
                }
                var commentLike = commentLikes[commentId]
                // With no cached entry, a new one is built with like = false, so this toggle turns
                // it into a like.
                if (commentLike == null) {
                    // The key is the comment id joined with the current user's uid.
                    val uniqueKey = update.comment.id + getCurrentUser()!!.uid
                    commentLike = CommentLike(
                        uniqueKey,
                        update.comment.storyTitle,
                        commentId = update.comment.id,
                        uid =  FirebaseAuth.getInstance().uid,
                        lastUpdated =  e.h.d.n_2.t(),
                        commentBody =  update.comment.commentBody,
                        commentAuthor =  update.comment.author,
                        like = false
                    )
                    commentLikes[commentId] = commentLike
                }

                // A null like flag breaks out with success false, which shows the toast.
                val isLike = commentLike.like ?: break

                val like = isLike.not()
                success = false
                if (like) {
                    commentLike = commentLikes[update.comment.id]?.copy(like = true)

                    if (commentLike == null) {
                        break
                    }
                    commentLikes[update.comment.id] = commentLike

                    val likeCounts = viewModel.likeCounts
                    // The count comes from the cached count, then the comment's own likes, then 0;
                    // for example, no cached count and likes = 4 stores 5.
                    val likeCount = likeCounts[update.comment.id] ?: update.comment.likes ?: 0
                    likeCounts[update.comment.id] = likeCount + 1
                } else {
                    // Unliking removes the cached entry instead of setting like to false, so the
                    // next toggle builds a fresh entry and likes again.
                    viewModel.commentLikes.remove(update.comment.id)

                    val likeCounts = viewModel.likeCounts
                    val likeCount = likeCounts[update.comment.id] ?: update.comment.likes ?: 0
                    likeCounts[update.comment.id] = likeCount - 1
                }

                val update2 = update.copy(position = update.position, like = like)
                viewModel._likeUpdates.value = Event(update2)

                Timber.tag("likeCommentAPI").d("call ${update2.position}")
                @Suppress("UNCHECKED_CAST")
                viewModel.viewModelScope.launch(
                    block = LikeCommentCoroutine(
                        viewModel,
                        update2,
                        null
                    ) as suspend CoroutineScope.() -> Unit
                )
                success = true

            } while (false)
        }
        finish(success)
    }

    private fun finish(success: Boolean?) {
        // Only an explicit false shows the toast; null (the login case) and true show nothing.
        if (success != null && success == false) {
            fragment.requireActivity().showToast("Please try after sometime.")
        }
    }
}
