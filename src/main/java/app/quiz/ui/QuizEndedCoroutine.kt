/*
 * Ends a quiz by turning the view model's results into a Score, publishing it and saving it.
 * quizEndedCoroutine counts the correct outcomes, posts the Score on the main dispatcher, and then
 * stores it online for HARD difficulty or offline under the name You otherwise. QuizEndedCoroutine
 * wraps that call as a suspend function of a CoroutineScope.
 */
package app.quiz.ui

import app.data.SolarRepositoryImpl
import app.glide.Event
import app.model.Difficulty
import com.pelvitec.soundsofplanetsandspace.model.AuthPref
import com.pelvitec.soundsofplanetsandspace.model.Score
import com.pelvitec.soundsofplanetsandspace.ui.spaces.quiz.QuizViewModel
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import unnamed.getCurrentUser
import java.util.Date

internal suspend fun quizEndedCoroutine(viewModel: QuizViewModel, difficulty: Difficulty) {
    // With 10 results of which 7 are CORRECT, score is 7 and outOfScore is 10, and points fall
    // back to 0 when pointsLive holds nothing.
    val correctAnswers = with(viewModel) {
        val right = results.filter { it.result == QuizViewModel.AnswerOutcome.CORRECT }
        right.size
    }
    with(viewModel) {
        // The first constructor parameter keeps its default value
        val score = Score(
            userId = getCurrentUser()?.uid,
            name = AuthPref.name,
            outOfScore = results.size,
            score = correctAnswers,
            points = pointsLive.value?.content ?: 0L,
            dateTime = Date(),
            profilePic = getCurrentUser()?.displayName.toString(),
            category = "Space"
        )
        withContext(Dispatchers.Main) {
            _score.value = Event(score)
        }

        // Save errors are printed and swallowed, so the Score that was already posted stays shown.
        try {
            if (difficulty == Difficulty.HARD)
                (dataManager as SolarRepositoryImpl).saveScore(score)
            else (dataManager as SolarRepositoryImpl).saveOfflineScore(score.copy(name = "You"))
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }
}

/** The block QuizRunnable launches when the last answer window has closed. */
class QuizEndedCoroutine(
    private val viewModel: QuizViewModel,
    private val difficulty: Difficulty
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) = quizEndedCoroutine(viewModel, difficulty)
}
