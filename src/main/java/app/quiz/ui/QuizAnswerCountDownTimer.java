/*
 * Counts down one question's answer window on the quiz start screen, redrawing the fragment's
 * progress bar and seconds counter every 100 ms and switching the counter to the fragment's
 * warningColor in the final seconds. When the window runs out, it raises timeUpEvent and schedules
 * either the next question or the end of the quiz on the fragment's handler, after the remote
 * show-answer delay. Each view lookup goes through fragment.getView(), and a missing view or
 * widget skips that update.
 */
package app.quiz.ui;

import android.os.CountDownTimer;
import android.view.View;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.emoji.widget.EmojiTextView;
import androidx.viewpager2.widget.ViewPager2;

import app.glide.Event;

import com.pelvitec.soundsofplanetsandspace.R;
import com.pelvitec.soundsofplanetsandspace.ui.spaces.quiz.QuizStartFragment;

public final class QuizAnswerCountDownTimer extends CountDownTimer {
    public final QuizStartFragment fragment;
    public final long durationMs;

    public QuizAnswerCountDownTimer(QuizStartFragment fragment, long duration) {
        // The tick interval is 100 ms; durationMs keeps the total so each tick can turn the time
        // left into a fraction.
        super(duration, 100);
        this.fragment = fragment;
        this.durationMs = duration;
    }

    @Override
    public void onTick(long millisUntilFinished) {
        View progressRoot = this.fragment.getView();
        ProgressBar pb = (ProgressBar) (progressRoot == null ? null : progressRoot.findViewById(R.id.count_pb));
        if (pb != null) {
            // Progress falls from 1000 at the start towards 0; with a 10000 ms window and 2500 ms
            // left it is 250.
            pb.setProgress((int) ((float) millisUntilFinished / this.durationMs * 1000.0F));
        }

        float remaining = millisUntilFinished;
        // duration / 100 is long division before the float maths: with 10000 ms and 7350 ms left,
        // 0.735 * 100 / 10 is 7.35, cut to 7.
        long duration = this.durationMs;
        // Remaining whole seconds of the answer window
        int tickValue = (int) (remaining / duration * (duration / 100) / 10);
        String tickText = String.valueOf(tickValue);
        View countRoot = this.fragment.getView();
        TextView countView = (EmojiTextView) (countRoot == null ? null : countRoot.findViewById(R.id.count_tv));
        // Text and colour are touched only when the shown number changes, about once a second
        // rather than on every tick.
        if (!y.q.c.j.a(tickText, countView == null ? null : countView.getText())) {
            View textRoot = this.fragment.getView();
            TextView textView = (EmojiTextView) (textRoot == null ? null : textRoot.findViewById(R.id.count_tv));
            if (textView != null) {
                textView.setText(String.valueOf(tickValue));
            }

            // Below 6 covers the last whole seconds, 5 down to 0; the colour is written only when
            // it differs from warningColor.
            if (tickValue < 6) {
                View colorRoot = this.fragment.getView();
                TextView colorView = (EmojiTextView) (colorRoot == null ? null : colorRoot.findViewById(R.id.count_tv));
                Integer currentColor;
                if (colorView == null) {
                    currentColor = null;
                } else {
                    currentColor = colorView.getCurrentTextColor();
                }

                int warningColor = ((Number) this.fragment.warningColor.getValue()).intValue();
                if (currentColor == null || currentColor.intValue() != warningColor) {
                    View warnRoot = this.fragment.getView();
                    TextView warnView = (EmojiTextView) (warnRoot != null ? warnRoot.findViewById(R.id.count_tv) : null);
                    if (warnView != null) {
                        warnView.setTextColor(((Number) this.fragment.warningColor.getValue()).intValue());
                    }
                }
            }
        }

    }

    @Override
    public void onFinish() {
        // Time up is raised before the next step is scheduled, so observers see it before either
        // delayed runnable runs.
        this.fragment.getViewModel().timeUpEvent.setValue(new Event<>(Boolean.TRUE));
        View progressRoot = this.fragment.getView();
        ProgressBar pb = (ProgressBar) (progressRoot == null ? null : progressRoot.findViewById(R.id.count_pb));
        // Stays 0 when the view or pager is missing, which makes the check below treat the first
        // question as current.
        int currentPosition = 0;
        if (pb != null) {
            pb.setProgress(0);
        }

        int questionSize = this.fragment.getViewModel().getQuestionCount();
        View pagerRoot = this.fragment.getView();
        ViewPager2 pager = (ViewPager2) (pagerRoot != null ? pagerRoot.findViewById(R.id.qa_vp) : null);
        if (pager != null) {
            currentPosition = pager.getCurrentItem();
        }
        // Pre-increment turns the zero-based page into a question number. With 5 questions on page
        // 4, 5 == 5 posts endQuizRunnable; any earlier page posts startQuestionRunnable. Both wait
        // getShowAnswerWindowInMs.
        if (questionSize == ++currentPosition) {
            this.fragment.handler.postDelayed(this.fragment.endQuizRunnable, this.fragment.getMainActivityViewModel().getRemoteAppLimits().getShowAnswerWindowInMs());
        } else {
            this.fragment.handler.postDelayed(this.fragment.startQuestionRunnable, this.fragment.getMainActivityViewModel().getRemoteAppLimits().getShowAnswerWindowInMs());
        }

    }
}
