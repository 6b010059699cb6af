/*
 * Reacts to the question list arriving on the quiz start screen. An empty list navigates back. A
 * non-empty list stops the loading animation, shows "Question 1 of N", attaches the question pager
 * and starts the answer timer. The length of that timer comes from the game difficulty read from
 * the fragment.
 */
package app.quiz.ui;

import android.animation.ValueAnimator;
import android.os.CountDownTimer;
import android.view.View;
import android.widget.TextView;

import androidx.constraintlayout.widget.Group;
import androidx.viewpager2.widget.ViewPager2;

import app.glide.Event;
import app.model.Difficulty;
import app.ui.click.QuestionPagerAdapter;

import com.pelvitec.soundsofplanetsandspace.R;
import com.pelvitec.soundsofplanetsandspace.ui.spaces.quiz.QuizStartFragment;

import java.util.List;
import java.util.concurrent.TimeUnit;

import androidx.lifecycle.Observer;
import androidx.navigation.fragment.NavHostFragment;

public final class QuizStartObserver implements Observer {
    public final QuizStartFragment fragment;

    public QuizStartObserver(QuizStartFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onChanged(Object it) {
        // Content comes through Event.getContentIfNotHandled; a null result leaves the screen
        // untouched.
        List questions = (List) ((Event) it).getContentIfNotHandled();
        if (questions != null) {
            if (questions.isEmpty()) {
                NavHostFragment.findNavController(this.fragment).navigateUp();
            } else {
                // The loading group is made visible and the animator cancelled only when an
                // animator exists.
                ValueAnimator animator = this.fragment.textLoadingAnimator;
                if (animator != null) {
                    View loadingRoot = this.fragment.getView();
                    ((Group) (loadingRoot == null ? null : loadingRoot.findViewById(R.id.loading_group))).setVisibility(View.VISIBLE);
                    animator.cancel();
                }

                // The label, and the adapter below, take N from the view model's question count,
                // not from the size of this list.
                String progressText = y.q.c.j.i("Question 1 of ", this.fragment.getViewModel().getQuestionCount());
                View textRoot = this.fragment.getView();
                ((TextView) (textRoot == null ? null : textRoot.findViewById(R.id.reminding_questions_tv))).setText(progressText);
                View pagerRoot = this.fragment.getView();
                QuizStartFragment adapterFragment;
                ((ViewPager2) (pagerRoot == null ? null : pagerRoot.findViewById(R.id.qa_vp)))
                        .setAdapter(new QuestionPagerAdapter(adapterFragment = this.fragment, adapterFragment.getViewModel().getQuestionCount()));
                // Marked started only after the pager has its adapter and before the timer is
                // created.
                this.fragment.getViewModel().setStarted(true);

                QuizStartFragment timerFragment = this.fragment;
                Difficulty difficulty = timerFragment.gameDifficulty;
                // A missing gameDifficulty throws rather than falling back to either window.
                if (difficulty == null) {
                    y.q.c.j.k("gameDifficulty");
                    throw null;
                }
                // EASY uses the offline window and every other difficulty the online one. Both
                // remote values are in seconds, so 30 becomes 30000 ms.
                long answerWindowMs = difficulty == Difficulty.EASY
                        ? TimeUnit.SECONDS.toMillis(timerFragment.getMainActivityViewModel().getRemoteAppLimits().getOfflineQuizAnswerTimeWindow())
                        : TimeUnit.SECONDS.toMillis(timerFragment.getMainActivityViewModel().getRemoteAppLimits().getOnlineQuizAnswerTimeWindow());
                // The new timer is stored on the fragment before it is started.
                this.fragment.timer = new QuizAnswerCountDownTimer(this.fragment, answerWindowMs);
                CountDownTimer answerTimer = this.fragment.timer;
                if (answerTimer != null) {
                    answerTimer.start();
                }

            }
        }
    }
}
