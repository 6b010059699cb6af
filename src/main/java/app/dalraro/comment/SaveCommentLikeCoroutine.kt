/*
 * Sends one comment like change to the repository and logs the result; any Exception is logged and
 * printed, not rethrown.
 */
package app.dalraro.comment

import app.data.SolarRepositoryImpl
import app.logging.AppLog
import com.pelvitec.soundsofplanetsandspace.ui.dalraro.adapter.CommentLikesUpdate

suspend fun saveCommentLikeCoroutine(
    viewModel: CommentViewModel,
    update: CommentLikesUpdate
) {
    try {
        // A null like is sent as true, and a failed cast lands in the catch below.
        val result = (viewModel.dataManager as SolarRepositoryImpl)
            .likeComment(
                update.comment,
                if (update.like != null) update.like else true
            )
        AppLog.FOREST.debug("result = $result")
    } catch (e: Exception) {
        AppLog.FOREST.logMessage(null, "result error = ${e.message}")
        e.printStackTrace()
    }
}
