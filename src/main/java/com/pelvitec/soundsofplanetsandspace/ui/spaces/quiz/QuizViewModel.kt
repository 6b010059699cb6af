/*
 * Runs a timed quiz. EASY loads questions from a local table, which is seeded from a bundled asset
 * when empty; other difficulties load from a remote Firestore collection. Each answer is recorded
 * and emits sound, emote and points updates. Sounds are never played here: playSound and stopSound
 * publish Intents carrying a resource id, which an observer must act on. The started and
 * timerRunning setters chain, so one assignment to started switches both the background music and
 * the countdown loop. onAnswer appends to results, the points calculation reads that list, and
 * resetQuiz clears it for the next round.
 */
package com.pelvitec.soundsofplanetsandspace.ui.spaces.quiz

import android.app.Application
import android.content.Intent
import android.content.SharedPreferences
import android.content.res.AssetManager
import androidx.core.content.edit
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.google.firebase.firestore.FieldPath
import com.google.gson.Gson
import com.pelvitec.soundsofplanetsandspace.R
import app.data.DataManager
import app.data.SolarRepositoryImpl
import app.model.Difficulty
import com.pelvitec.soundsofplanetsandspace.model.Question
import com.pelvitec.soundsofplanetsandspace.model.QuestionRaw
import com.pelvitec.soundsofplanetsandspace.model.RemoteAppLimits
import com.pelvitec.soundsofplanetsandspace.model.Score
import app.glide.Event
import app.quiz.ui.CalculatePointsCoroutine
import kotlinx.coroutines.Deferred
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.async
import kotlinx.coroutines.launch
import kotlinx.coroutines.suspendCancellableCoroutine
import java.util.concurrent.TimeUnit
import kotlin.coroutines.resumeWithException

class QuizViewModel(
    val dataManager: DataManager,
    private val assetManager: AssetManager,
    internal val application: Application,
    val sharedPreferences: SharedPreferences
) : ViewModel() {

    /**
     * onAnswer uses the outcome to choose both the sound and the emote pool.
     */
    enum class AnswerOutcome { CORRECT, WRONG, TIMEOUT }

    /**
     * The arrays are read only on first use. random() throws on an empty array, so each resource
     * needs at least one entry.
     */
    private val correctEmotes by lazy { application.resources.getStringArray(R.array.correct_emoji) }
    private val wrongEmotes by lazy { application.resources.getStringArray(R.array.wrong_emoji) }
    private val timeOutEmotes by lazy { application.resources.getStringArray(R.array.time_out) }

    /**
     * loadQuestions checks isActive on this to ignore a second call while a load runs, then awaits
     * it for the list.
     */
    var questionsJob: Deferred<List<Question>>? = null
    private var isQuestionsLoading = false

    /** The countdown loop plays while an answer window runs. */
    var timerRunning = false
        set(value) {
            // The field is stored before the sound command, so observers of the command read the
            // new state.
            field = value
            toggleCountdownSound(value)
        }

    /** The background music plays from the first question until the quiz is reset. */
    var started = false
        set(value) {
            field = value
            toggleBackgroundMusic(value)
            // Starting also starts the countdown, and stopping (as resetQuiz does) stops both
            // loops.
            timerRunning = value
        }

    /**
     * The source of quiz sizes and answer windows; the defaults apply until it is replaced.
     */
    var remoteAppLimits = RemoteAppLimits()
    @JvmField
    var isPremium = false
    @JvmField
    var interrupted = false
    var difficulty: Difficulty? = null
    var onlineMode = false

    /**
     * Internal so LoadErrorHandler can publish the empty list on failure.
     */
    internal val _questions = MutableLiveData<Event<List<Question>>>()
    val questions: LiveData<Event<List<Question>>> = _questions

    /**
     * Each value is a play command with SOUND_RES, SOUND_LOOP and IS_MIX extras.
     */
    private val _soundCommand = MutableLiveData<Intent>()
    val soundEffectStart: LiveData<Intent> = _soundCommand

    private val _stopCommand = MutableLiveData<Intent>()
    val soundEffectStop: LiveData<Intent> = _stopCommand

    /**
     * Starts unmuted; toggleMute flips it.
     */
    private val _isMuted = MutableLiveData(false)
    val isMuted: LiveData<Boolean> = _isMuted

    @JvmField
    val difficultyLiveData = MutableLiveData<Event<Difficulty>>()
    @JvmField
    val difficultyLive: LiveData<Event<Difficulty>> = difficultyLiveData

    @JvmField
    val limitReachedLiveData = MutableLiveData<Event<Boolean>>()

    /** "Answer window ended" (true) or "next question started" (false). */
    @JvmField
    val timeUpEvent = MutableLiveData<Event<Boolean>>()
    val timeUp: LiveData<Event<Boolean>> = timeUpEvent

    /** "Answer given": kept apart from timeUpEvent, which the answer's observer fires in turn. */
    internal val _answerLocked = MutableLiveData<Event<Boolean>>()
    val answerLocked: LiveData<Event<Boolean>> = _answerLocked

    private val _emoteText = MutableLiveData<Event<String>>()
    val emoteText: LiveData<Event<String>> = _emoteText

    internal val _score = MutableLiveData<Event<Score>>()
    val score: LiveData<Event<Score>> = _score
    val results = mutableListOf<QuestionResult>()

    @JvmField
    val pointsLiveData = MutableLiveData<Event<Long>>()
    @JvmField
    val pointsLive: LiveData<Event<Long>> = pointsLiveData
    private val _quizEnded = MutableLiveData<Event<Boolean>>()
    val quizEnded: LiveData<Event<Boolean>> = _quizEnded

    /**
     * The size of the last published list: 0 before any load or after a failed one.
     */
    fun getQuestionCount() = _questions.value?.content?.size ?: 0
    /**
     * The window is read from difficultyLiveData, not the difficulty field. EASY uses the offline
     * window, and any other value, including none, uses the online one; an offline window of 15
     * gives 15000 ms.
     */
    fun answerTimeWindowMillis() = TimeUnit.SECONDS.toMillis(if (difficultyLiveData.value?.content == Difficulty.EASY){
        remoteAppLimits.offlineQuizAnswerTimeWindow
    }else{
        remoteAppLimits.onlineQuizAnswerTimeWindow
    }.toLong())

    /** The time a wrong or timed-out answer took: the whole answer window. */
    fun elapsedTime() = answerTimeWindowMillis()

    /** Clears the finished or abandoned quiz: its answers and its music. */
    fun resetQuiz() {
        // Clearing first means the next quiz's points start from no answers; started = false then
        // stops the music and the countdown through the setters.
        results.clear()
        started = false
    }

    fun loadQuestions(difficulty: Difficulty) {
        // Repeated calls during a running load are dropped, not queued.
        if (questionsJob?.isActive == true)
            return
        LoadErrorHandler(this).let {
            // The handler catches the exception that await rethrows when the async load fails.
            viewModelScope.launch(it) {
                // The queries run on the IO dispatcher, while the await and the LiveData
                // assignment stay in viewModelScope's main-thread context, where setting value is
                // allowed.
                this@QuizViewModel.questionsJob = async(Dispatchers.IO) {
                    if (difficulty == Difficulty.EASY) {
                        // The continuation is resumed by convertQuestions on success, or with the
                        // caught exception.
                        suspendCancellableCoroutine<List<Question>> {
                            try {
                                // dataManager must be a SolarRepositoryImpl; a failed cast is
                                // caught below and resumed as an error.
                                val solarDao = (dataManager as SolarRepositoryImpl)
                                val offlineQuizSize = remoteAppLimits.offlineQuizSize
                                // Fill the local question table from the bundled asset when it is empty
                                if (solarDao.questionsDao.count() == 0) {
                                    // The spread passes the parsed array to insert as vararg
                                    // arguments.
                                    solarDao.questionsDao.insert(
                                        *Gson().fromJson(
                                            solarDao.readAssetText(assetManager, "quiz.enc"),
                                            Array<QuestionRaw>::class.java
                                        )
                                    )
                                    solarDao.convertQuestions(solarDao.questionsDao.getQuestions(offlineQuizSize), it)
                                } else {
                                    solarDao.convertQuestions(solarDao.questionsDao.getQuestions(offlineQuizSize), it)
                                }
                            } catch (error: Exception) {
                                // Resuming with the error makes await throw, and LoadErrorHandler
                                // shows the toast.
                                it.resumeWithException(error)
                            }
                        }
                    } else {
                        // The counter is incremented and stored before the query, so failed
                        // requests are counted too.
                        val counter = sharedPreferences.getLong("QUIZ_REQUEST_COUNT", 0) + 1
                        sharedPreferences.edit {
                            putLong("QUIZ_REQUEST_COUNT", counter)
                        }
                        suspendCancellableCoroutine<List<Question>> {
                            val solarDao = (dataManager as SolarRepositoryImpl)
                            val existingIds = solarDao.db.collection("solarApp")
                                .document("quiz")
                                .collection("onlineQuestionBank")
                            // A fresh document id serves as a random starting point in the question bank
                            val randomId = existingIds.document().id
                            val onlineQuizSize = remoteAppLimits.onlineQuizSize
                            // This takes up to onlineQuizSize documents whose ids are at or above
                            // randomId. Only if none exist does it wrap to ids below randomId.
                            // With size 10 and randomId above every id, the first query is empty
                            // and the second returns ten lower ids. A non-empty first result
                            // shorter than the size is used as it is.
                            existingIds
                                .whereGreaterThanOrEqualTo(FieldPath.documentId(), randomId)
                                .limit(onlineQuizSize.toLong())
                                .get()
                                .addOnSuccessListener { snapshot1 ->
                                    if (snapshot1.isEmpty) {
                                        existingIds.whereLessThan(FieldPath.documentId(), randomId)
                                            .limit(onlineQuizSize.toLong())
                                            .get()
                                            .addOnSuccessListener { snapshot2 ->
                                                if (snapshot2.isEmpty) {
                                                    // Both ranges being empty means the collection has
                                                    // no documents; this ends in the failure path with
                                                    // an empty list.
                                                    it.resumeWithException(NullPointerException())
                                                } else {
                                                    solarDao.convertQuestions(
                                                        snapshot2,
                                                        it
                                                    )
                                                }
                                            }
                                            .addOnFailureListener { error ->
                                                it.resumeWithException(error)
                                            }
                                    } else {
                                        solarDao.convertQuestions(snapshot1, it)
                                    }
                                }
                                .addOnCanceledListener {
                                    // Cancelling makes await throw a CancellationException, which
                                    // ends the launch without reaching LoadErrorHandler, so
                                    // nothing is published.
                                    it.cancel()
                                }
                                .addOnFailureListener { error ->
                                    it.resumeWithException(error)
                                }
                        }
                    }
                }
                // The empty-list fallback applies only when questionsJob is null.
                _questions.value =
                    Event(questionsJob?.await() ?: emptyList())
            }
        }

    }

    fun onAnswer(result: QuestionResult) {
        // Stops the countdown loop directly, leaving timerRunning unchanged.
        toggleCountdownSound(false)
        when (result.result) {
            AnswerOutcome.CORRECT -> {
                playSound(R.raw.correct_answer)
                _emoteText.value=Event(correctEmotes.random())
            }

            AnswerOutcome.WRONG -> {
                playSound(R.raw.wrong_answer)
                _emoteText.value=Event(wrongEmotes.random())
            }

            AnswerOutcome.TIMEOUT -> {
                playSound(R.raw.count_donw_end)
                _emoteText.value=Event(timeOutEmotes.random())
            }
        }
        // The answer is added before the launch, so the calculation sees it.
        results.add(result)
        viewModelScope.launch(Dispatchers.IO) {
            // Runs off the main thread with this view model and the shared results list.
            CalculatePointsCoroutine(this@QuizViewModel, results, null).o(Unit)
        }
    }

    fun toggleBackgroundMusic(enabled: Boolean) {
        if (enabled) {
            playSound(R.raw.quiz_bg_sound, loop = true)
        } else {
            stopSound(R.raw.quiz_bg_sound)
        }
    }

    fun toggleCountdownSound(enabled: Boolean) {
        if (enabled) {
            // The positional true is loop, so the countdown repeats until stopped.
            playSound(R.raw.count_down, true)
        } else {
            stopSound(R.raw.count_down)
        }
    }

    fun playSound(resId: Int, loop: Boolean = false, isMix: Boolean = false) {
        // While muted, play commands are dropped; stop commands still go out.
        if (_isMuted.value == true) return

        val intent = Intent().apply {
            putExtra("SOUND_RES", resId)
            putExtra("SOUND_LOOP", loop)
            putExtra("IS_MIX", isMix)
        }
        _soundCommand.value=intent
    }

    fun stopSound(resId: Int?) {
        val intent = Intent().apply {
            putExtra("SOUND_RES", resId)
        }
        _stopCommand.value=intent
    }

    fun toggleMute() {
        _isMuted.value = !(_isMuted.value ?: false)
        if (_isMuted.value == false) {
            playSound(R.raw.mute)
        } else {
            // Muting sends a stop command with a null resource id.
            stopSound(null)
        }
    }

    fun playUiSound() {
        playSound(R.raw.ui, isMix = false)
    }
}
