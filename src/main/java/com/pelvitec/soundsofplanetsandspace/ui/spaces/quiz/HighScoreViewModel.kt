package com.pelvitec.soundsofplanetsandspace.ui.spaces.quiz

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import app.data.DataManager
import com.pelvitec.soundsofplanetsandspace.model.Score

/**
 * The three score lists of the high-score pages: top scores and super scorers from the online
 * leaderboard, easy scores from the device. Shared by the pages through HighScoreFragment's store,
 * so each list is loaded once (FetchHighScore) and reloaded only while it is empty.
 */
class HighScoreViewModel(val dataManager: DataManager) : ViewModel() {

    /**
     * Each list has a mutable field for the loaders and a read-only view for the pages. An unset
     * value means the list is not loaded yet.
     */
    val topScores = MutableLiveData<List<Score>>()
    @JvmField
    val topScoresData: LiveData<List<Score>> = topScores

    val superScores = MutableLiveData<List<Score>>()
    @JvmField
    val superScoresData: LiveData<List<Score>> = superScores

    val easyScores = MutableLiveData<List<Score>>()
    @JvmField
    val easyScoresData: LiveData<List<Score>> = easyScores
}
