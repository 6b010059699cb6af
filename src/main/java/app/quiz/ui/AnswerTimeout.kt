/*
 * Grades the current question once its answer window ends. It reads a one-shot Boolean event, and
 * a false value only removes the timeUp observers. A true value locks option clicks, waits
 * briefly, then reads the checked option from the fragment's options adapter, marks it and sends a
 * CORRECT, WRONG or TIMEOUT QuestionResult to the fragment's view model. run suspends, so it must
 * be called from a coroutine.
 */
package app.quiz.ui

import app.glide.Event
import app.logging.AppLog
import app.quiz.ui.QuestionFragment.Companion.selectCorrectAnswer
import com.pelvitec.soundsofplanetsandspace.ui.spaces.quiz.QuestionResult
import com.pelvitec.soundsofplanetsandspace.ui.spaces.quiz.QuizViewModel
import kotlinx.coroutines.delay

class AnswerTimeout(
    private val answerEvent: Event<Boolean>,
    private val fragment: QuestionFragment
) {
    suspend fun run() {
        // A null from getContentIfNotHandled ends the call before anything is graded or reported.
        val windowEnded = answerEvent.getContentIfNotHandled() ?: return
        AppLog.FOREST.debug("answerWindowEndEvent ${fragment.hashCode()}")
        if (!windowEnded) {
            fragment.viewModel.timeUp.removeObservers(fragment.viewLifecycleOwner)
            return
        }

        // Clicks are locked before the delay, and the checked option is read only after it.
        fragment.getOptionsAdapter().clicksLocked.set(true)

        delay(60)

        // Find the option the user has checked, if any
        val selectedIndex = fragment.getOptionsAdapter().options.indexOfFirst { it.checked }
        // indexOfFirst gives -1 when nothing is checked; getOrNull(-1) is null, which leads to the
        // timeout branch.
        val selectedOption = fragment.getOptionsAdapter().options.getOrNull(selectedIndex)

        if (selectedOption != null) {
            // An option matches by its first character or by its whole text, so an option "B)
            // Mars" matches the answer "B".
            if (selectedOption.text.substring(0, 1) == fragment.currentQuestion.answer || selectedOption.text == fragment.currentQuestion.answer) {
                fragment.getOptionsAdapter().markOptionCorrect(selectedIndex)
                // The correct branch reports fragment.elapsedMillis, while the wrong and timeout
                // branches report viewModel.elapsedTime().
                fragment.viewModel.onAnswer(
                    QuestionResult(
                        QuizViewModel.AnswerOutcome.CORRECT,
                        fragment.elapsedMillis
                    )
                )

            } else {
                fragment.getOptionsAdapter().markSelectedAsWrong(selectedIndex)
                selectCorrectAnswer(fragment)
                fragment.viewModel.onAnswer(
                    QuestionResult(
                        QuizViewModel.AnswerOutcome.WRONG,
                        fragment.viewModel.elapsedTime()
                    )
                )
            }

        } else {
            // Timeout
            selectCorrectAnswer(fragment)
            fragment.viewModel.onAnswer(
                QuestionResult(
                    QuizViewModel.AnswerOutcome.TIMEOUT,
                    fragment.viewModel.elapsedTime()
                )
            )
        }
    }
}
