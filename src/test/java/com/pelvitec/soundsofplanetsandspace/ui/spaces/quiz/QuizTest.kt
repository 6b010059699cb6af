/*
 * Drives MainActivity under Robolectric through the space quiz, from the spaces tab to the results
 * and high scores. Each test first calls openQuizHome, which sets activity; the other helpers read
 * views from it and read the quiz's state from the activity-scoped QuizViewModel. The helpers go
 * in a fixed order: pick, then startQuiz, then rounds of answer and nextQuestion. Time passes only
 * when the test advances the paused main looper, through settle, idle or idleFor. The daily
 * hard-mode limit is set through QUIZ_REQUEST_DAY and QUIZ_REQUEST_COUNT in the default shared
 * preferences before launch.
 */
package com.pelvitec.soundsofplanetsandspace.ui.spaces.quiz

import android.content.DialogInterface
import android.os.Looper
import android.view.View
import android.widget.ImageView
import android.widget.ProgressBar
import android.widget.TextView
import androidx.appcompat.app.AlertDialog
import androidx.core.content.ContextCompat
import androidx.fragment.app.Fragment
import androidx.lifecycle.ViewModelProvider
import androidx.preference.PreferenceManager
import androidx.recyclerview.widget.RecyclerView
import androidx.viewpager2.widget.ViewPager2
import app.data.SolarRepositoryImpl
import app.quiz.ui.DifficultyDialogFragment
import com.google.android.material.bottomnavigation.BottomNavigationView
import com.google.android.material.button.MaterialButton
import com.google.android.material.tabs.TabLayout
import com.android.billingclient.api.Purchase
import com.google.firebase.auth.FirebaseAuth
import com.google.firebase.auth.GoogleAuthProvider
import com.google.firebase.firestore.FirebaseFirestore
import com.pelvitec.soundsofplanetsandspace.R
import com.pelvitec.soundsofplanetsandspace.mediaplayer.SoundEffectsService
import com.pelvitec.soundsofplanetsandspace.model.Score
import com.pelvitec.soundsofplanetsandspace.testing.AppStart
import com.pelvitec.soundsofplanetsandspace.testing.awaitOffMain
import com.pelvitec.soundsofplanetsandspace.ui.MainActivity
import com.pelvitec.soundsofplanetsandspace.ui.MainActivityViewModel
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.annotation.Config
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowDialog
import org.robolectric.shadows.ShadowMediaPlayer
import java.time.Duration
import java.time.LocalDate
import java.util.Date

/** The space quiz (issue 9), reached from the spaces tab's quiz tile. A phone-sized screen shows all four options. */
@RunWith(RobolectricTestRunner::class)
@Config(qualifiers = "w411dp-h891dp")
class QuizTest {
    /**
     * Assigned by openQuizHome, which every test here calls first; the lateinit throws if a helper
     * reads it earlier.
     */
    private lateinit var activity: MainActivity

    /**
     * JUnit runs this after each test, whether it passes or fails.
     */
    @After
    fun reset() {
        e.b.a.a.d.clearPurchasesForTest()
        AppStart.reset()
    }

    // ---- navigation helpers -------------------------------------------------------------------

    private val nav get() = activity.navController
    /**
     * Returns the nav host's primary navigation fragment, which is the screen now shown. Both !!
     * throw if the host or that fragment is not there yet, so call it only after a settle that
     * waited for a view of that screen.
     */
    private fun current(): Fragment =
        activity.supportFragmentManager.findFragmentById(R.id.nav_host_fragment)!!.childFragmentManager.primaryNavigationFragment!!
    /** Runs what is due on the main looper once (AppStart.settle() with no condition waits its full 10 s). */
    private fun idle() = AppStart.settle { true }
    /**
     * Advances the paused main looper's clock by ms and runs every task due in that span. Unlike
     * idle(), this lets delayed posts fire, such as the dialog's press delay and the countdown
     * ticks.
     */
    private fun idleFor(ms: Long) = shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(ms))
    /**
     * Keyed on the activity, so each call returns the same instance for the activity's lifetime.
     * The tests read the quiz's questions, results and points through it.
     */
    private fun quizVm() = ViewModelProvider(activity).get(QuizViewModel::class.java)
    /**
     * The cast throws ClassCastException if dataManager is another type; the tests need this
     * concrete class to reach its DAOs.
     */
    private fun repo() = quizVm().dataManager as SolarRepositoryImpl
    private fun prefs() = PreferenceManager.getDefaultSharedPreferences(RuntimeEnvironment.getApplication())
    private fun text(id: Int) = activity.findViewById<TextView>(id).text.toString()

    /**
     * The returned task is not awaited here. Hard mode needs a signed-in user, as
     * hardAsksAnAnonymousUserToLogIn shows by its absence.
     */
    private fun signInWithGoogle() {
        FirebaseAuth.getInstance().signInWithCredential(GoogleAuthProvider.getCredential("google-id-token-stella", null))
    }

    /** Launcher -> spaces tab -> quiz tile. */
    private fun openQuizHome() {
        // The in-house ads' rotation (arrowScroll) moves the focus and stops the question pager's scroll midway;
        // the quiz is tried with the banner instead (AccountAndPremiumTest tries the rotation).
        AppStart.publishRemoteConfig("solarAppLimits", "enableInHouseAds" to false)
        // The remote config above is published first, so it is in place when launch() starts the
        // activity; get() returns the activity from the controller.
        activity = AppStart.launch().get()
        // Setting selectedItemId selects the tab as a tap would, and the bottom navigation passes
        // that to the nav controller.
        activity.findViewById<BottomNavigationView>(R.id.bottom_nav_view).selectedItemId = R.id.navigation_spaces
        // Waits for both the destination and the quiz tile's view, because the destination can
        // change before the fragment's views exist.
        AppStart.settle { nav.currentDestination?.id == R.id.navigation_spaces && activity.findViewById<View>(R.id.quiz_fl) != null }
        activity.findViewById<View>(R.id.quiz_fl).performClick()
        AppStart.settle { activity.findViewById<View>(R.id.start_quiz_btn) != null }
        assertEquals(R.id.quizStartFragment, nav.currentDestination!!.id)
    }

    /**
     * The quiz home adds the dialog to its own child fragment manager under this tag. The settle
     * waits for the dialog's view because callers look up the cards in it.
     */
    private fun openDifficultyDialog(): DifficultyDialogFragment {
        activity.findViewById<View>(R.id.start_quiz_btn).performClick()
        AppStart.settle { current().childFragmentManager.findFragmentByTag("DifficultyDialogFragment")?.view != null }
        return current().childFragmentManager.findFragmentByTag("DifficultyDialogFragment") as DifficultyDialogFragment
    }

    /** Picks a card of the dialog; the dialog acts after its 200 ms press delay. */
    private fun pick(card: Int) {
        openDifficultyDialog().requireView().findViewById<View>(card).performClick()
        // 250 ms covers the dialog's 200 ms press delay; the idle() that follows runs whatever
        // that delayed action posted.
        idleFor(250)
        idle()
    }

    /** Opens the quiz from home with the given card and waits for its first question. */
    private fun startQuiz(card: Int): Int {
        pick(card)
        // The "Question 1 of" text shows that the first page is bound. The returned count is the
        // view model's, which the tests compare with the remote limits.
        AppStart.settle { activity.findViewById<TextView>(R.id.reminding_questions_tv)?.text?.startsWith("Question 1 of") == true }
        assertEquals(R.id.quizFragment, nav.currentDestination!!.id)
        return quizVm().getQuestionCount()
    }

    private fun pager() = activity.findViewById<ViewPager2>(R.id.qa_vp)

    /** The option buttons of the current question page. */
    private fun optionButtons(): List<MaterialButton> {
        // FragmentStateAdapter tags each page fragment "f" plus its item id, which by default
        // equals the position; currentItem 2 gives "f2".
        AppStart.settle { current().childFragmentManager.findFragmentByTag("f${pager().currentItem}")?.view != null }
        val page = current().childFragmentManager.findFragmentByTag("f${pager().currentItem}")!!
        val list = page.requireView().findViewById<RecyclerView>(R.id.option_list)
        // Waits until the list has laid out a child for every option; with four options it ends
        // once childCount is 4. This lets findViewHolderForAdapterPosition below find a holder for
        // each index.
        AppStart.settle { list.childCount == list.adapter?.itemCount }
        // Each row's itemView is itself the MaterialButton; the !! fails if a row is not laid out.
        return (0 until list.adapter!!.itemCount).map { list.findViewHolderForAdapterPosition(it)!!.itemView as MaterialButton }
    }

    /**
     * The pager's position indexes the loaded question list, so this is the answer text of the
     * page on screen.
     */
    private fun rightAnswer() = quizVm().questions.value!!.content[pager().currentItem].answer
    /**
     * Matches by text; first() throws NoSuchElementException when no button shows the answer.
     */
    private fun rightButton() = optionButtons().first { it.text.toString() == rightAnswer() }
    /**
     * The first option whose text differs from the answer, in list order.
     */
    private fun wrongButton() = optionButtons().first { it.text.toString() != rightAnswer() }

    /** Taps an option, then lets the answer window close (its 60 ms read delay) and the points arrive. */
    private fun answer(button: MaterialButton) {
        // Counts results before the tap, so the settle below waits for this answer's result and
        // not an earlier one.
        val answered = quizVm().results.size
        button.performClick()
        // 100 ms of looper time covers the 60 ms read delay.
        idleFor(100)
        // Waits for the new result and for the points event to be marked handled.
        AppStart.settle { quizVm().results.size > answered && quizVm().pointsLive.value?.hasBeenHandled == true }
        idleFor(1000) // the points count-up animation
    }

    /**
     * Compares the default colors of the two tint lists rather than the lists themselves.
     */
    private fun shownAsRight(button: MaterialButton) =
        button.backgroundTintList?.defaultColor == ContextCompat.getColorStateList(activity, R.color.colorCorrect)!!.defaultColor

    /**
     * Waits out the answer display, then the scroll to the next page (whose page answers once it settles), or the
     * result screen: the next page is posted once the answer's work ends.
     */
    private fun nextQuestion() {
        // Remembers the page, so the loop can tell when the pager has moved on.
        val from = pager().currentItem
        // Advances the looper by the remote showAnswerWindowInMs in one step, the time the answer
        // stays on screen.
        idleFor(remoteLimits().showAnswerWindowInMs.toLong())
        // At most 30 rounds of 100 ms of looper time, 3 s in all. It returns early once the quiz
        // screen is left, as after the last question, or once the pager rests idle on a new page.
        repeat(30) {
            val pager = activity.findViewById<ViewPager2>(R.id.qa_vp)
            // The view is looked up again each round, because after the last answer the pager is
            // gone and findViewById gives null.
            if (nav.currentDestination?.id != R.id.quizFragment || pager == null) return
            if (pager.currentItem != from && pager.scrollState == ViewPager2.SCROLL_STATE_IDLE) return
            idleFor(100)
            // A real sleep, not looper time, which gives work on other threads a chance to post
            // back to the main looper.
            Thread.sleep(20)
        }
    }

    private fun remoteLimits() = quizVm().remoteAppLimits

    private fun answerAllRight(count: Int) {
        repeat(count) {
            answer(rightButton())
            nextQuestion()
        }
        // After count rounds the quiz should show results; the settle also waits for the score,
        // which the result assertions read.
        AppStart.settle { nav.currentDestination?.id == R.id.quizResultFragment && quizVm().score.value != null }
    }

    // ---- 1. quiz home --------------------------------------------------------------------------

    @Test
    fun quizHomeOpensTheDifficultyDialogAndTheHighScores() {
        openQuizHome()
        val dialog = openDifficultyDialog()
        assertTrue(dialog.requireDialog().isShowing)
        assertTrue(dialog.requireView().findViewById<View>(R.id.parent_card) != null)
        dialog.dismiss()
        idle()
        activity.findViewById<View>(R.id.high_score_btn).performClick()
        AppStart.settle { nav.currentDestination?.id == R.id.highScoreFragment }
        assertEquals(R.id.highScoreFragment, nav.currentDestination!!.id)
    }

    @Test
    fun hardAtTheDailyLimitOffersPremiumAndItsButtonOpensThePurchase() {
        // Sets today's day with a count of 15, so the hard pick meets the limit. The check below
        // that the count stays 15 shows that a refused pick is not counted.
        prefs().edit().putLong("QUIZ_REQUEST_DAY", LocalDate.now().toEpochDay()).putLong("QUIZ_REQUEST_COUNT", 15).commit()
        signInWithGoogle()
        openQuizHome()
        pick(R.id.hard_card)
        // getLatestDialog returns the last dialog shown; the cast fails if it is not an androidx
        // AlertDialog.
        val alert = ShadowDialog.getLatestDialog() as AlertDialog
        assertEquals("Daily Limit Reached", alert.findViewById<TextView>(androidx.appcompat.R.id.alertTitle)!!.text.toString())
        assertEquals(R.id.quizStartFragment, nav.currentDestination!!.id)
        assertEquals(15L, prefs().getLong("QUIZ_REQUEST_COUNT", 0))
        // The positive button leads to the subscription purchase screen.
        alert.getButton(DialogInterface.BUTTON_POSITIVE).performClick()
        AppStart.settle { nav.currentDestination?.id == R.id.purchaseSubscriptionFragment }
        assertEquals(R.id.purchaseSubscriptionFragment, nav.currentDestination!!.id)
    }

    // ---- 2. difficulty -------------------------------------------------------------------------

    @Test
    fun easyStartsAnOfflineQuizFromTheQuestionsInRoom() {
        openQuizHome()
        val count = startQuiz(R.id.parent_card)
        // The easy quiz's size equals the remote offlineQuizSize.
        assertEquals(remoteLimits().offlineQuizSize, count)
        assertEquals("Question 1 of $count", text(R.id.reminding_questions_tv))
        assertEquals("EASY", current().requireArguments().getString("GAME_DIFFICULTY_KEY"))
        // Room by default refuses queries on the main thread, so the DAO runs through
        // awaitOffMain.
        val stored = awaitOffMain { repo().questionsDao.getQuestions(100) }.map { it.id }
        assertTrue(quizVm().questions.value!!.content.all { it.id in stored })
        // An easy quiz leaves the hard-mode count at 0.
        assertEquals(0L, prefs().getLong("QUIZ_REQUEST_COUNT", 0))
    }

    @Test
    fun hardAsksAnAnonymousUserToLogIn() {
        openQuizHome()
        pick(R.id.hard_card)
        val alert = ShadowDialog.getLatestDialog() as AlertDialog
        assertEquals("Login Required", alert.findViewById<TextView>(androidx.appcompat.R.id.alertTitle)!!.text.toString())
        assertEquals(R.id.quizStartFragment, nav.currentDestination!!.id)
    }

    @Test
    fun hardForASignedInUserLoadsOnlineQuestionsAndCountsTowardsTheLimit() {
        signInWithGoogle()
        openQuizHome()
        val count = startQuiz(R.id.hard_card)
        assertEquals("Hard Mode", text(R.id.mode_tv))
        // Only a range is asserted: from 1 up to the remote onlineQuizSize.
        assertTrue(count in 1..remoteLimits().onlineQuizSize)
        val bank = awaitOffMain {
            // Reads the online question bank at solarApp/quiz/onlineQuestionBank; each loaded
            // question must be one of its texts.
            FirebaseFirestore.getInstance().collection("solarApp").document("quiz").collection("onlineQuestionBank").get().result!!
        }.documents.map { it.getString("question") }
        assertTrue(quizVm().questions.value!!.content.all { it.question in bank })
        // One hard start raises the count from 0 to 1.
        assertEquals(1L, prefs().getLong("QUIZ_REQUEST_COUNT", 0))
    }

    @Test
    fun aSubscriberAtTheDailyLimitStillPlaysHard() {
        // Adds a monthly subscription purchase before launch, so the user counts as premium.
        e.b.a.a.d.addPurchaseForTest(Purchase(
            """{"orderId":"GPA.1","packageName":"com.pelvitec.soundsofplanetsandspace","productId":"app_monthly_sub",""" +
                """"purchaseTime":1,"purchaseState":0,"purchaseToken":"token-1","acknowledged":true}""", "signature"))
        prefs().edit().putLong("QUIZ_REQUEST_DAY", LocalDate.now().toEpochDay()).putLong("QUIZ_REQUEST_COUNT", 15).commit()
        signInWithGoogle()
        openQuizHome()
        // Waits until the main view model reports premium before the hard pick, because the limit
        // check runs at the pick.
        AppStart.settle { ViewModelProvider(activity).get(MainActivityViewModel::class.java).isPremiumUser() }
        startQuiz(R.id.hard_card)
        // The subscriber passes the limit, yet the count still rises from 15 to 16.
        assertEquals(16L, prefs().getLong("QUIZ_REQUEST_COUNT", 0))
    }

    @Test
    fun aNewDayStartsTheHardCountAgain() {
        // Yesterday's day with a count of 15. A new day restarts the count, so one hard start
        // leaves it at 1.
        prefs().edit().putLong("QUIZ_REQUEST_DAY", LocalDate.now().minusDays(1).toEpochDay()).putLong("QUIZ_REQUEST_COUNT", 15).commit()
        signInWithGoogle()
        openQuizHome()
        startQuiz(R.id.hard_card)
        assertEquals(1L, prefs().getLong("QUIZ_REQUEST_COUNT", 0))
    }

    // ---- 3. play -------------------------------------------------------------------------------

    @Test
    fun theAnswerWindowCountsDownAndARightChoiceIsShownThenTheNextQuestionComes() {
        openQuizHome()
        val count = startQuiz(R.id.parent_card)
        idleFor(5_000)
        // After 5 s the countdown shows 9 or 10, depending on which side of a tick boundary the
        // clock lands.
        assertTrue(text(R.id.count_tv) in setOf("9", "10"))
        assertTrue(activity.findViewById<ProgressBar>(R.id.count_pb).progress in 600..700)
        val right = rightButton()
        answer(right)
        assertTrue(shownAsRight(right))
        // single() also checks that exactly one result was recorded.
        assertEquals(QuizViewModel.AnswerOutcome.CORRECT, quizVm().results.single().result)
        assertTrue(text(R.id.count_tv) in activity.resources.getStringArray(R.array.correct_emoji))
        nextQuestion()
        assertEquals(1, pager().currentItem)
        assertEquals("Question 2 of $count", text(R.id.reminding_questions_tv))
    }

    @Test
    fun runningOutOfTimeRevealsTheAnswerAndRecordsATimeout() {
        openQuizHome()
        startQuiz(R.id.parent_card)
        // The window is in seconds: a 15 s window gives 15 × 1000 + 100 = 15 100 ms, just past its
        // end.
        idleFor(remoteLimits().offlineQuizAnswerTimeWindow * 1000L + 100)
        AppStart.settle { quizVm().results.isNotEmpty() }
        assertEquals(QuizViewModel.AnswerOutcome.TIMEOUT, quizVm().results.single().result)
        assertTrue(shownAsRight(rightButton()))
        assertTrue(text(R.id.count_tv) in activity.resources.getStringArray(R.array.time_out))
    }

    @Test
    fun muteSwitchesTheIconAndStopsTheSounds() {
        openQuizHome()
        startQuiz(R.id.parent_card)
        val app = shadowOf(RuntimeEnvironment.getApplication())
        // Drains the services started so far (music and sounds), so the next started service read
        // below is the one the mute tap sent.
        while (app.nextStartedService != null) Unit
        activity.findViewById<View>(R.id.mute_iv).performClick()
        idle()
        assertEquals(true, quizVm().isMuted.value)
        assertEquals(R.drawable.ic_mute, shadowOf(activity.findViewById<ImageView>(R.id.mute_iv).drawable).createdFromResId)
        assertEquals("SOUND_STOP", app.nextStartedService.action)
        activity.findViewById<View>(R.id.mute_iv).performClick()
        idle()
        assertEquals(R.drawable.ic_un_mute, shadowOf(activity.findViewById<ImageView>(R.id.mute_iv).drawable).createdFromResId)
        val start = app.nextStartedService
        assertEquals("SOUND_START", start.action)
        // Unmuting plays the mute sound resource.
        assertEquals(R.raw.mute, start.getIntExtra("SOUND_RES", 0))
    }

    @Test
    fun theMusicStartedAgainReleasesThePlayerItReplaces() {
        openQuizHome()
        startQuiz(R.id.parent_card)
        val app = shadowOf(RuntimeEnvironment.getApplication())
        // generateSequence ends at the first null, and first() throws if no background-music start
        // is among the started services.
        val music = generateSequence { app.nextStartedService }
            .first { it.action == "SOUND_START" && it.getIntExtra("SOUND_RES", 0) == R.raw.quiz_bg_sound }
        // Delivers the music intent with startId 1, then again below with startId 2, so the
        // service starts the same sound twice.
        val service = Robolectric.buildService(SoundEffectsService::class.java, music).create().startCommand(0, 1)
        // The players map is keyed by the resource id as a string.
        val first = service.get().players[R.raw.quiz_bg_sound.toString()]!!
        service.startCommand(0, 2)
        // ShadowMediaPlayer enters END on release(), so the replaced player was released.
        assertEquals(ShadowMediaPlayer.State.END, shadowOf(first.currentPlayer).state)
        service.destroy()
    }

    @Test
    fun quittingAsksFirstThenReturnsToTheQuizHome() {
        openQuizHome()
        startQuiz(R.id.parent_card)
        // Back does not leave at once; it shows a confirmation dialog first.
        activity.findViewById<View>(R.id.back_iv).performClick()
        idle()
        val dialog = ShadowDialog.getLatestDialog() as AlertDialog
        assertEquals("Quit Quiz", dialog.findViewById<TextView>(androidx.appcompat.R.id.alertTitle)!!.text.toString())
        assertEquals(R.id.quizFragment, nav.currentDestination!!.id)
        dialog.getButton(DialogInterface.BUTTON_POSITIVE).performClick()
        AppStart.settle { nav.currentDestination?.id == R.id.quizStartFragment }
        assertEquals(R.id.quizStartFragment, nav.currentDestination!!.id)
    }

    // ---- 4. points -----------------------------------------------------------------------------

    @Test
    fun pointsAreRecomputedOverAllAnswers() {
        openQuizHome()
        startQuiz(R.id.parent_card)
        answer(rightButton())
        val first = text(R.id.points_tv).toInt()
        nextQuestion()
        answer(wrongButton())
        val window = remoteLimits().offlineQuizAnswerTimeWindow * 1000L
        val results = quizVm().results
        assertEquals(listOf(QuizViewModel.AnswerOutcome.CORRECT, QuizViewModel.AnswerOutcome.WRONG), results.map { it.result })
        // Points are (window × answers − total time taken) / 10 in whole numbers. With a 15 000 ms
        // window and 3 000 + 15 000 ms taken: (30 000 − 18 000) / 10 = 1 200.
        assertEquals(((window * 2 - results.sumOf { it.timeTook }) / 10).toInt(), text(R.id.points_tv).toInt())
        assertEquals(first, text(R.id.points_tv).toInt()) // a wrong answer uses the whole window: no points
        nextQuestion()
        answer(rightButton())
        assertEquals(((window * 3 - quizVm().results.sumOf { it.timeTook }) / 10).toInt(), text(R.id.points_tv).toInt())
        assertTrue(text(R.id.points_tv).toInt() > first)
    }

    // ---- 5. results ----------------------------------------------------------------------------

    @Test
    fun anEasyQuizAllRightShowsCongratulationsAndIsSavedOfflineAsYou() {
        openQuizHome()
        val count = startQuiz(R.id.parent_card)
        answerAllRight(count)
        val points = quizVm().pointsLive.value!!.content
        assertEquals("$count", text(R.id.score_tv))
        assertEquals("$count", text(R.id.total_question_tv))
        assertEquals("$points points", text(R.id.points_tv))
        assertEquals("Congratulations!", text(R.id.congrats_tv))
        // The local save happens after the result screen shows, so the test waits for the row.
        AppStart.settle { awaitOffMain { repo().highScoreDao.getAll() }.isNotEmpty() }
        val saved = awaitOffMain { repo().highScoreDao.getAll() }.single()
        // An offline score is saved under the name "You", with the right-answer count and points.
        assertEquals("You", saved.name)
        assertEquals(count, saved.score)
        assertEquals(points, saved.points)
    }

    @Test
    fun aHardQuizIsSavedOnlineUnderUserScores() {
        signInWithGoogle()
        openQuizHome()
        val count = startQuiz(R.id.hard_card)
        answerAllRight(count)
        assertEquals("$count", text(R.id.score_tv))
        val userScores = FirebaseFirestore.getInstance().collection("solarApp").document("scores").collection("userScores")
        AppStart.settle { awaitOffMain { userScores.get().result!! }.documents.isNotEmpty() }
        val saved = awaitOffMain { userScores.get().result!! }.documents.single()
        assertEquals("user-stella", saved.getString("userId"))
        assertEquals(count.toLong(), (saved.get("score") as Number).toLong())
        assertEquals(count.toLong(), (saved.get("outOfScore") as Number).toLong())
        // A hard quiz writes no local high-score row.
        assertEquals(emptyList<Score>(), awaitOffMain { repo().highScoreDao.getAll() })
    }

    @Test
    fun theRatingFollowsTheShareOfRightAnswers() {
        openQuizHome()
        val count = startQuiz(R.id.parent_card)
        // 1 of 5 right: under half
        answer(rightButton()); nextQuestion()
        // The remaining count − 1 answers are wrong, so the score is 1.
        repeat(count - 1) { answer(wrongButton()); nextQuestion() }
        AppStart.settle { nav.currentDestination?.id == R.id.quizResultFragment && activity.findViewById<View>(R.id.congrats_tv) != null }
        assertEquals("1", text(R.id.score_tv))
        assertEquals("Better Luck Next Time", text(R.id.congrats_tv))
        // a new quiz from the result screen, now half right
        activity.findViewById<View>(R.id.new_quiz_btn).performClick()
        AppStart.settle { nav.currentDestination?.id == R.id.quizStartFragment }
        startQuiz(R.id.parent_card)
        // Integer division: with 5 questions, answers 0 and 1 are right, so the score is 2.
        repeat(count) { n -> answer(if (n < count / 2) rightButton() else wrongButton()); nextQuestion() }
        AppStart.settle { nav.currentDestination?.id == R.id.quizResultFragment && activity.findViewById<View>(R.id.congrats_tv) != null }
        assertEquals("${count / 2}", text(R.id.score_tv))
        assertEquals("Well Done!", text(R.id.congrats_tv))
    }

    // ---- 6. high scores ------------------------------------------------------------------------

    @Test
    fun theHighScoreTabsListTheirScores() {
        openQuizHome()
        // Inserts one local score, the single row the Offline Scores tab should list.
        awaitOffMain { repo().highScoreDao.insert(Score("local-1", null, "You", 5, 4, 900L, Date(), null, "Space")) }
        activity.findViewById<View>(R.id.high_score_btn).performClick()
        AppStart.settle { activity.findViewById<View>(R.id.score_tabs) != null }
        val tabs = activity.findViewById<TabLayout>(R.id.score_tabs)
        assertEquals(listOf("Top Scores", "Super Scorers", "Offline Scores"), (0 until tabs.tabCount).map { tabs.getTabAt(it)!!.text.toString() })
        // Pairs of tab index and expected row count: 4 and 3 for the first two tabs, and the 1
        // inserted row for Offline Scores.
        for ((tab, expected) in listOf(0 to 4, 1 to 3, 2 to 1)) {
            tabs.getTabAt(tab)!!.select()
            AppStart.settle { itemCount(tab) == expected }
            assertEquals(expected, itemCount(tab))
        }
    }

    /**
     * Gives -1 while the tab's page or its list is not there yet, so the settle keeps waiting
     * rather than throwing.
     */
    private fun itemCount(tab: Int): Int =
        current().childFragmentManager.findFragmentByTag("f$tab")?.view?.findViewById<RecyclerView>(R.id.high_score_list)?.adapter?.itemCount ?: -1
}
