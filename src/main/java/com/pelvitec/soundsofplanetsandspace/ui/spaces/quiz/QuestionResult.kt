/*
 * Holds one quiz answer's outcome and timeTook, which defaults to 15_000.
 */
package com.pelvitec.soundsofplanetsandspace.ui.spaces.quiz

import androidx.annotation.Keep

@Keep
data class QuestionResult(
    val result: QuizViewModel.AnswerOutcome,
    val timeTook: Long = 15_000
)
