/*
 * Archives a story, or for any other post kind a comment, through the repository under the current
 * user's uid. It reports the result as a one-shot event holding either the update details or the
 * error message.
 */
package app.ads

import app.data.SolarRepositoryImpl
import app.glide.Event
import app.model.PostKind
import com.pelvitec.soundsofplanetsandspace.ui.MainActivityViewModel
import unnamed.getCurrentUser

suspend fun archivePostAction(postKind: PostKind, viewModel: MainActivityViewModel, postId: String, postKey: String) {
    val unknownError = "Unknown error"
    // Falls back to "Unknown" when there is no current user or its uid is null.
    val displayName = getCurrentUser()?.uid?:"Unknown"
    // Only STORY goes to archiveStory; every other PostKind is archived as a comment.
    if (postKind == PostKind.STORY) {
        try {
            // If dataManager is not a SolarRepositoryImpl, the cast throws here and is reported
            // like an archive failure.
            val postUpdateDetails = (viewModel.dataManager as SolarRepositoryImpl).archiveStory(postId, postKey, displayName)
            viewModel.storyArchivedEvent.setValue(Event(postUpdateDetails))
        } catch (e: Exception) {
            viewModel.storyArchiveFailedEvent.setValue(Event(e.message ?: unknownError))
            e.printStackTrace()
        }
    } else {
        try {
            val postUpdateDetails = (viewModel.dataManager as SolarRepositoryImpl).archiveComment(postId, postKey, displayName)
            viewModel.commentArchivedEvent.setValue(Event(postUpdateDetails))
        } catch (e: Exception) {
            viewModel.openUrlEvent.setValue(Event(e.message ?: unknownError))
            e.printStackTrace()
        }
    }
}
