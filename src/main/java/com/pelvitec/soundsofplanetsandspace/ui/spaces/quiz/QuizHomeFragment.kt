package com.pelvitec.soundsofplanetsandspace.ui.spaces.quiz

import android.os.Bundle
import android.view.View
import androidx.core.content.edit
import androidx.core.os.bundleOf
import androidx.fragment.app.activityViewModels
import androidx.navigation.fragment.findNavController
import app.quiz.ui.DifficultyDialogFragment
import app.quiz.ui.QuizHomeFragmentBase
import app.quiz.ui.QuizHomeToPurchaseLambda
import com.google.android.material.button.MaterialButton
import com.pelvitec.soundsofplanetsandspace.R
import com.pelvitec.soundsofplanetsandspace.ui.MainActivityViewModel
import unnamed.showAlertDialog
import java.time.LocalDate

/**
 * The quiz home: the difficulty dialog starts a quiz, the high-score button opens the leaderboard.
 * The dialog posts the chosen difficulty (or the hard-mode limit) on the activity's QuizViewModel;
 * this screen loads the questions and opens the quiz, or offers the premium purchase.
 */
class QuizHomeFragment : QuizHomeFragmentBase(R.layout.quiz_home_fragment) {

    private val viewModel by activityViewModels<QuizViewModel>()
    private val mainActivityViewModel by activityViewModels<MainActivityViewModel>()

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        view.findViewById<MaterialButton>(R.id.start_quiz_btn).setOnClickListener {
            // The limits and the premium state are read when the quiz is chosen, so the hard-mode
            // gate and the points use the same values as the quiz screen's timer.
            viewModel.remoteAppLimits = mainActivityViewModel.getRemoteAppLimits()
            viewModel.isPremium = mainActivityViewModel.isPremiumUser()
            // Done before the dialog shows, so a hard-mode check made from the dialog counts from
            // 0 on a new day.
            resetDailyCount()
            DifficultyDialogFragment().show(childFragmentManager, "DifficultyDialogFragment")
        }
        view.findViewById<MaterialButton>(R.id.high_score_btn).setOnClickListener {
            findNavController().navigate(R.id.highScoreFragment)
        }
        viewModel.difficultyLive.observe(viewLifecycleOwner) {
            // One-shot event: coming back to this screen does not start the quiz again.
            it.getContentIfNotHandled()?.let { difficulty ->
                viewModel.loadQuestions(difficulty)
                // The quiz screen receives the difficulty by its enum name.
                findNavController().navigate(R.id.quizFragment, bundleOf("GAME_DIFFICULTY_KEY" to difficulty.name))
            }
        }
        viewModel.limitReachedLiveData.observe(viewLifecycleOwner) {
            // Only a true event shows the dialog. False, or an event already handled, does
            // nothing.
            if (it.getContentIfNotHandled() == true) {
                requireActivity().showAlertDialog(
                    "You have reached today's limit of ${viewModel.remoteAppLimits.dailyQuizLimit} hard quizzes. " +
                        "Go premium to play without limits, or try again tomorrow.",
                    "Daily Limit Reached",
                    { QuizHomeToPurchaseLambda(this).invoke() },
                    "Go Premium",
                    "Cancel"
                )
            }
        }
    }

    /** QUIZ_REQUEST_COUNT counts the hard quizzes of one day: a new day starts it again at 0. */
    private fun resetDailyCount() {
        // Days since the epoch in the device's zone, so the count restarts at local midnight.
        val today = LocalDate.now().toEpochDay()
        val preferences = viewModel.sharedPreferences
        // The default 0 differs from any current day number, so the first run also writes both
        // keys.
        if (preferences.getLong("QUIZ_REQUEST_DAY", 0) != today) {
            // The day and the count go in one edit and are saved together.
            preferences.edit {
                putLong("QUIZ_REQUEST_DAY", today)
                putLong("QUIZ_REQUEST_COUNT", 0)
            }
        }
    }
}
