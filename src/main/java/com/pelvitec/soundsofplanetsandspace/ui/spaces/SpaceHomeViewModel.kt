package com.pelvitec.soundsofplanetsandspace.ui.spaces

import android.content.SharedPreferences
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import app.data.DataManager
import app.spaces.coroutines.quizQuestionsBankUpdateCoroutine
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

class SpaceHomeViewModel(
    val dataManager: DataManager,
    val preferences: SharedPreferences
) : ViewModel() {

    /**
     * Refreshes the offline quiz questions at most once a day (the check is in the coroutine).
     */
    fun updateQuizOfflineQuestionsBank() {
        // Runs on the IO dispatcher and is canceled with the view model, so a refresh stops when
        // this screen's store is cleared.
        viewModelScope.launch(Dispatchers.IO) {
            quizQuestionsBankUpdateCoroutine(this@SpaceHomeViewModel)
        }
    }
}
