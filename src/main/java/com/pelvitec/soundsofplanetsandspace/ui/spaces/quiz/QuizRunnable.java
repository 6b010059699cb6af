/*
 * Holds the two timed actions of a running quiz, which the fragment keeps as startQuestionRunnable
 * and endQuizRunnable and removes from its handler in onPause. Kind 0 advances the question pager
 * by one page, rewrites the "Question n of m" label, restarts the countdown and resets the count
 * text to white. Kind 1 plays the end sound, launches the quiz-ended coroutine and opens the
 * result screen. Each kind casts owner to QuizStartFragment, and any other kind throws a
 * NullPointerException.
 */
package com.pelvitec.soundsofplanetsandspace.ui.spaces.quiz;

import android.os.CountDownTimer;
import android.view.View;
import android.widget.TextView;

import androidx.emoji.widget.EmojiTextView;
import androidx.viewpager2.widget.ViewPager2;

import com.pelvitec.soundsofplanetsandspace.R;

import java.util.Objects;

import app.misc.CoroutineUtils;
import app.glide.Event;
import app.model.Difficulty;
import app.quiz.ui.QuizEndedCoroutine;

import kotlinx.coroutines.CoroutineScope;
import kotlinx.coroutines.Dispatchers;
import androidx.lifecycle.ViewModelKt;
import androidx.navigation.fragment.NavHostFragment;

public final class QuizRunnable implements Runnable {
    public final int kind;
    public final Object owner;

    // kind 0 moves to the next question and restarts the timer, kind 1 ends the quiz
    @Override
    public final void run() {
        switch (this.kind) {
            case 0: {
                QuizStartFragment fragment = (QuizStartFragment) this.owner;
                // Marks the timer as running before the countdown restarts below; the answer-lock
                // observer and onPause set it back to false.
                fragment.getViewModel().setTimerRunning(true);
                View view2 = fragment.getView();
                ViewPager2 pager = view2 == null ? null : view2.findViewById(R.id.qa_vp);
                if (pager != null) {
                    View view3 = fragment.getView();
                    ViewPager2 currentPager = view3 == null ? null : view3.findViewById(R.id.qa_vp);
                    // Smooth-scrolls one page forward from the current item; a missing view or
                    // pager skips the move.
                    pager.setCurrentItem((currentPager == null ? 0 : currentPager.getCurrentItem()) + 1, true);
                }
                StringBuilder builder = new StringBuilder().append("Question ");
                View view4 = fragment.getView();
                ViewPager2 questionPager = view4 == null ? null : view4.findViewById(R.id.qa_vp);
                // The label reads the pager's current item after the move, so moving from page 2
                // to page 3 with 10 questions gives "Question 4 of 10"; without a pager it reads
                // "Question 1".
                String remindingTextValue = builder.append((questionPager != null ? questionPager.getCurrentItem() : 0) + 1)
                        .append(" of ").append(fragment.getViewModel().getQuestionCount()).toString();
                View parent2 = fragment.getView();
                TextView remindingText = parent2 == null ? null : parent2.findViewById(R.id.reminding_questions_tv);
                if (remindingText != null) {
                    remindingText.setText(remindingTextValue);
                }
                CountDownTimer countDownTimer = fragment.timer;
                if (countDownTimer != null) {
                    // CountDownTimer.start restarts the countdown from its full length; a null
                    // timer, as onPause leaves it, is skipped.
                    countDownTimer.start();
                }
                View view5 = fragment.getView();
                EmojiTextView countText = view5 == null ? null : view5.findViewById(R.id.count_tv);
                if (countText != null) {
                    countText.setTextColor(((Number) fragment.whiteColor.getValue()).intValue());
                }
                // Posts a false event so the new question starts without a pending time-up signal.
                fragment.getViewModel().timeUpEvent.setValue(new Event<>(Boolean.FALSE));
                return;
            }
            case 1: {
                QuizStartFragment fragment = (QuizStartFragment) this.owner;
                QuizViewModel model = fragment.getViewModel();
                // The last two boolean arguments take their defaults.
                model.playSound(R.raw.quiz_ended, false, false);
                Event difficultyEvent = model.difficultyLive.getValue();
                Difficulty difficulty;
                if (difficultyEvent == null) {
                    difficulty = null;
                } else {
                    difficulty = (Difficulty) difficultyEvent.content;
                }
                // Throws NullPointerException when no difficulty event or content is set, which
                // stops the coroutine launch and the navigation below; the sound has already
                // played.
                Objects.requireNonNull(difficulty);
                CoroutineScope scope = ViewModelKt.getViewModelScope(model);
                // Runs the ended work on the IO dispatcher in the view model's scope; the model
                // lives in the activity's store, so this work is not cancelled when the fragment
                // leaves.
                CoroutineUtils.launchCoroutine$default(scope, Dispatchers.getIO(), null, new QuizEndedCoroutine(model, difficulty), 2, null);
                NavHostFragment.findNavController(fragment)
                        .navigate(R.id.action_quizFragment_to_quizResultFragment, fragment.getArguments(), null, null);
                return;
            }
        }
        throw null;
    }

    public QuizRunnable(int kind, Object owner) {
        this.kind = kind;
        this.owner = owner;
    }
}
