/*
 * Loads one high-score list into HighScoreViewModel, chosen by scoreScreen, and only when that
 * list is null or empty. Because the class implements a suspend function type taking a
 * CoroutineScope, an instance can be passed as a coroutine block, and invoke forwards to fetch.
 * Screens 0 and 1 call repository methods, while screen 2 reads the local dao on the IO
 * dispatcher. Any other screen value throws.
 */
package app.quiz.ui

import app.data.SolarRepositoryImpl
import com.pelvitec.soundsofplanetsandspace.ui.spaces.quiz.HighScoreViewModel
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

class FetchHighScore(
    private val scoreScreen: Int,
    private val viewModel: HighScoreViewModel
) : suspend (CoroutineScope) -> Unit {

    /** Run as a coroutine block by HighScoreItemFragment. */
    override suspend fun invoke(scope: CoroutineScope) = fetch()

    suspend fun fetch() {
        when (scoreScreen) {
            0 -> {
                val list = viewModel.topScoresData.value
                // An empty list counts as not loaded, so the empty list written after a failure is
                // fetched again on the next call.
                if (list == null || list.isEmpty())
                    try {
                        // The cast sits inside the try, so a dataManager of another type is caught
                        // as well and leaves an empty list.
                        viewModel.topScores.value = (viewModel.dataManager as SolarRepositoryImpl).getHighScores()
                    } catch (e: Exception) {
                        e.printStackTrace()
                        viewModel.topScores.value = listOf()
                    }
            }

            // Screen 1 follows the same pattern as screen 0, using superScores for both the check
            // and the result.
            1 -> {
                val list = viewModel.superScores.value
                if (list == null || list.isEmpty())
                    try {
                        viewModel.superScores.value = (viewModel.dataManager as SolarRepositoryImpl).getSuperScorers()
                    } catch (e: Exception) {
                        e.printStackTrace()
                        viewModel.superScores.value = listOf()
                    }
            }

            2 -> {
                val list = viewModel.easyScores.value
                if (list == null || list.isEmpty()) {
                    // Only the dao read runs on Dispatchers.IO. Its result, or an empty list on
                    // failure, is assigned once withContext returns.
                    val easyScores = withContext(Dispatchers.IO) {
                        try {
                            (viewModel.dataManager as SolarRepositoryImpl).highScoreDao.getAll()
                        } catch (e: Exception) {
                            e.printStackTrace()
                            listOf()
                        }
                    }
                    viewModel.easyScores.value = easyScores
                }
            }

            else -> throw RuntimeException("itemView not found")
        }
    }
}
