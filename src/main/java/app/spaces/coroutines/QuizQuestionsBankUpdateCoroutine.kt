/*
 * Refreshes the quiz questions cache when the stored LastQuestionsBankUpdate epoch day is before
 * today; errors are printed and ignored.
 */
package app.spaces.coroutines

import app.data.SolarRepositoryImpl
import app.logging.AppLog
import com.pelvitec.soundsofplanetsandspace.ui.spaces.SpaceHomeViewModel
import java.time.LocalDate

internal suspend fun quizQuestionsBankUpdateCoroutine(viewModel: SpaceHomeViewModel) {
    // A missing key yields -1, which is earlier than any current epoch day, so a first run
    // updates.
    val lastUpdateDate = viewModel.preferences.getLong(
        "LastQuestionsBankUpdate",
        -1
    )
    if (lastUpdateDate < LocalDate.now().toEpochDay()) {
        // update questions
        AppLog.FOREST.debug("updateQuizOfflineQuestionsBank inside lastUpdateDate < LocalDate.now()")
        try {
            (viewModel.dataManager as SolarRepositoryImpl).updateQuestionsCache()
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }
}
