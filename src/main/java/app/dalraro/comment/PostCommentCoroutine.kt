/*
 * Builds a comment on a story from the signed-in user and the trimmed text, stores it through the
 * repository, then posts the stored result or the error message as a one-shot event.
 */
package app.dalraro.comment

import app.data.SolarRepositoryImpl
import app.glide.Event
import com.pelvitec.soundsofplanetsandspace.model.AuthPref
import com.pelvitec.soundsofplanetsandspace.model.Author
import com.pelvitec.soundsofplanetsandspace.model.Comment
import com.pelvitec.soundsofplanetsandspace.model.StoryPost
import com.pelvitec.soundsofplanetsandspace.ui.dalraro.DalraRoDetailsViewModel
import java.util.UUID
import unnamed.getCurrentUser

suspend fun DalraRoDetailsViewModel.postComment(post: StoryPost, content: String) {
    // A random UUID is the id, so posting the same text twice yields two comments.
    val commentD = UUID.randomUUID().toString()
    val userInfo = Author(
        getCurrentUser()?.uid ?: "",
        AuthPref.name,
        getCurrentUser()?.photoUrl.toString()
    )
    val postComment = Comment(
        author = userInfo, id = commentD, created = e.h.d.n_2.t(),
        edited = false,
        lastUpdated = e.h.d.n_2.t(), archived = false, storyId = post.id, storyTitle = post.title,
        commentBody = content.trim()
    )

    try {
        // Any exception, a failed cast of dataManager included, is caught below and not rethrown.
        val data = (dataManager as SolarRepositoryImpl).addComment(postComment)
        commentResult.postValue(Event(data))
    } catch (e: java.lang.Exception) {
        messageResult.postValue(Event(e.message ?: "unknown error"))
        e.printStackTrace()
    }
}
