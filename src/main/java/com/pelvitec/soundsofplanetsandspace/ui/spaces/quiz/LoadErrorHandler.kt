/*
 * Handles a failed question load inside a coroutine: it logs the error, shows a connection toast
 * and publishes an empty question list. Its key is CoroutineExceptionHandler, so the coroutine
 * launch that gets it as context routes uncaught exceptions here.
 */
package com.pelvitec.soundsofplanetsandspace.ui.spaces.quiz

import app.glide.Event
import kotlinx.coroutines.CoroutineExceptionHandler
import unnamed.showToast
import kotlin.coroutines.AbstractCoroutineContextElement
import kotlin.coroutines.CoroutineContext
import timber.log.Timber

class LoadErrorHandler(private val viewModel: QuizViewModel) : AbstractCoroutineContextElement(
    CoroutineExceptionHandler
), CoroutineExceptionHandler {
    override fun handleException(context: CoroutineContext, exception: Throwable) {
        exception.printStackTrace()
        Timber.e(exception, "loadQuestions failed")
        viewModel.application.showToast(
            "Failed to load question. Please check your internet connection."
        )
        // An empty list is still published, so questions observers see the failure and
        // getQuestionCount reports 0.
        viewModel._questions.value = Event(emptyList())
    }
}
