/*
 * Sends one story like change to the repository, passing update.like unchanged, and logs the
 * result; failures, including a failed dataManager cast, are logged and printed, not rethrown.
 */
package app.dalraro.comment

import app.data.SolarRepositoryImpl
import app.logging.AppLog
import com.pelvitec.soundsofplanetsandspace.ui.dalraro.DalraRoViewModel
import com.pelvitec.soundsofplanetsandspace.ui.dalraro.adapter.LikesUpdate

internal suspend fun updateStoryLikeCoroutine(
    viewModel: DalraRoViewModel,
    update: LikesUpdate
) {
    try {
        val result = (viewModel.dataManager as SolarRepositoryImpl)
            .likeStory(update.storyPost, update.like)
        AppLog.FOREST.debug("result = $result")
    } catch (e: Exception) {
        AppLog.FOREST.logMessage(null, "result error = ${e.message}")
        e.printStackTrace()
    }
}
