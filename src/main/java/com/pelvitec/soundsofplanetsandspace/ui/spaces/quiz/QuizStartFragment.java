/*
 * Runs one quiz session screen: it reads the difficulty from its arguments, observes the
 * activity-scoped QuizViewModel for answer locks, emotes, mute state and points, and times
 * questions with a CountDownTimer and a Handler that carries the QuizRunnable actions. Pausing
 * counts as abandoning the quiz: onPause stops timers and animators and sets the model's
 * interrupted flag. On the next resume of the same fragment, the flag shows a toast and navigates
 * up instead of continuing. onDestroy clears that flag, because the model outlives the fragment
 * and a later quiz must start clean.
 */
package com.pelvitec.soundsofplanetsandspace.ui.spaces.quiz;

import android.animation.ValueAnimator;
import android.os.Bundle;
import android.os.CountDownTimer;
import android.os.Handler;
import android.text.SpannableString;
import android.text.style.ForegroundColorSpan;
import android.view.View;
import android.view.WindowManager;
import android.view.animation.AccelerateDecelerateInterpolator;
import android.view.animation.AccelerateInterpolator;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.Group;
import androidx.emoji.widget.EmojiTextView;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.lifecycle.Observer;
import androidx.navigation.NavController;
import androidx.navigation.fragment.NavHostFragment;
import androidx.viewpager2.widget.ViewPager2;

import com.pelvitec.soundsofplanetsandspace.R;
import com.pelvitec.soundsofplanetsandspace.ui.MainActivityViewModel;

import app.misc.CoroutineUtils;
import app.glide.Event;
import app.model.Difficulty;
import app.quiz.ui.HiltQuizStartFragmentBase;
import app.quiz.ui.QuizStartObserver;
import app.quiz.ui.LoadingDotsAnimator;

import kotlin.Lazy;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;
import kotlin.jvm.internal.Reflection;

import unnamed.AndroidUtilsKt;
import unnamed.TextAnimatorListener;
import timber.log.Timber;
import androidx.fragment.app.FragmentViewModelLazyKt;

public final class QuizStartFragment extends HiltQuizStartFragmentBase {
    public static final int DEFAULT_VALUE = 0;
    /**
     * Created only in hard mode by onViewCreated, so it stays null in easy mode.
     */
    public ValueAnimator textLoadingAnimator;
    /**
     * Set once in onCreate from the arguments; onViewCreated picks the mode label from it.
     */
    public Difficulty gameDifficulty;
    /**
     * Null after onPause; each user here null-checks it before cancel, start or onFinish.
     */
    public CountDownTimer timer;
    /**
     * Both view models resolve from the activity's ViewModelStore, so they are shared with the
     * activity and outlive this fragment.
     */
    public final Lazy viewModel;
    public final Lazy mainActivityViewModel;
    /**
     * Holds the deep_orange color int from ColorResourceGetter, which needs the fragment attached
     * when the value is first read.
     */
    public final Lazy warningColor;
    public final Lazy emoteAnimation;
    public final Lazy whiteColor;
    /**
     * The no-argument Handler binds to the looper of the constructing thread; onPause removes both
     * runnables from it.
     */
    public final Handler handler;
    public final Runnable startQuestionRunnable;
    public final Runnable endQuizRunnable;

    public QuizStartFragment() {
        super(R.layout.quiz_fragment);
        this.viewModel = FragmentViewModelLazyKt.createViewModelLazy(this, Reflection.getOrCreateKotlinClass(QuizViewModel.class), new ViewModelStoreGetter(0, this), new ViewModelFactoryGetter(0, this));
        this.mainActivityViewModel = FragmentViewModelLazyKt.createViewModelLazy(this, Reflection.getOrCreateKotlinClass(MainActivityViewModel.class), new ViewModelStoreGetter(1, this), new ViewModelFactoryGetter(1, this));
        this.warningColor = CoroutineUtils.lazy(new ColorResourceGetter(0, this));
        // Loads the scale_plus_bounce animation against the activity; the lazy holder keeps that
        // one Animation instance, which the emote observer restarts on the count text each time.
        final class ScaleAnimationGetter extends Lambda implements Function0 {
            @Override
            public final Object invoke() {
                return AnimationUtils.loadAnimation(QuizStartFragment.this.requireActivity(), R.anim.scale_plus_bounce);
            }

            ScaleAnimationGetter() {
                super(0);
            }
        }
        this.emoteAnimation = CoroutineUtils.lazy(new ScaleAnimationGetter());
        this.whiteColor = CoroutineUtils.lazy(new ColorResourceGetter(1, this));
        this.handler = new Handler();
        this.startQuestionRunnable = new QuizRunnable(0, this);
        this.endQuizRunnable = new QuizRunnable(1, this);
    }

    public final MainActivityViewModel getMainActivityViewModel() {
        return (MainActivityViewModel) this.mainActivityViewModel.getValue();
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        String gameDifficultyValue;
        super.onCreate(savedInstanceState);
        Bundle args = getArguments();
        if (args == null) {
            gameDifficultyValue = null;
        } else {
            gameDifficultyValue = args.getString("GAME_DIFFICULTY_KEY");
        }
        // The fragment cannot start without a GAME_DIFFICULTY_KEY string, whether the bundle or
        // the key is missing.
        if (gameDifficultyValue == null) {
            throw new RuntimeException("Cant start the game without gameDifficulty value");
        }
        // valueOf maps the exact constant name, so "HARD" gives Difficulty.HARD, and any other
        // string throws IllegalArgumentException.
        this.gameDifficulty = Difficulty.valueOf(gameDifficultyValue);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Resets the flag that onPause set; the model outlives this fragment, so without this the
        // next quiz fragment would be sent back up on its first resume.
        getViewModel().interrupted = false;
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        View view = getView();
        ViewPager2 qa_vp;
        if (view == null) {
            qa_vp = null;
        } else {
            qa_vp = view.findViewById(R.id.qa_vp);
        }
        // Detaches the adapter from the pager as the view is torn down; a missing view or pager
        // skips this.
        if (qa_vp != null) {
            qa_vp.setAdapter(null);
        }
    }

    public final QuizViewModel getViewModel() {
        return (QuizViewModel) this.viewModel.getValue();
    }

    @Override
    public void onPause() {
        super.onPause();
        Object[] allArgs = new Object[0];
        Timber.d("onPause", allArgs);
        // Dropping both pending runnables keeps a question advance or the quiz end from firing
        // while paused.
        this.handler.removeCallbacks(this.startQuestionRunnable);
        this.handler.removeCallbacks(this.endQuizRunnable);
        if (this.timer != null) {
            CountDownTimer countDownTimer = this.timer;
            countDownTimer.cancel();
        }
        // Nulling the timer makes QuizRunnable and the answer-lock observer skip it until a timer
        // is set again.
        this.timer = null;
        // The loading text's endless animator stops here; onResume starts it again.
        if (this.textLoadingAnimator != null) {
            this.textLoadingAnimator.cancel();
        }
        // Marks the session as abandoned; the next onResume of this fragment acts on it.
        getViewModel().interrupted = true;
        getViewModel().setTimerRunning(false);
        getViewModel().setStarted(false);
        // onResume registers a new QuizStartObserver each time, so removing the observer here
        // keeps repeated pause and resume from stacking observers.
        getViewModel().getQuestions().removeObservers(getViewLifecycleOwner());
        // Undoes the keep-screen-on flag that onResume sets.
        requireActivity().getWindow().clearFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON);
    }

    @Override
    public void onResume() {
        super.onResume();
        Object[] allArgs = new Object[0];
        Timber.d("onResume", allArgs);
        // A resume after a pause is not continued: the user gets a toast and the screen navigates
        // up.
        if (getViewModel().interrupted) {
            AndroidUtilsKt.showToast(requireActivity(), "Quiz Interrupted. Please start again", Toast.LENGTH_SHORT);
            NavController controller = NavHostFragment.findNavController(this);
            controller.navigateUp();
        } else {
            requireActivity().getWindow().addFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON);
            Object[] allArgs2 = new Object[0];
            Timber.d("initObserveQuestionAndStartTimer", allArgs2);
            // Non-null only in hard mode.
            if (this.textLoadingAnimator != null) {
                ValueAnimator textLoadingAnimator = this.textLoadingAnimator;
                textLoadingAnimator.start();
            }
            // Observes with the view lifecycle owner, and onPause removes the observer again.
            getViewModel().getQuestions().observe(getViewLifecycleOwner(), new QuizStartObserver(this));
        }
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        View view2 = getView();
        View view3;
        if (view2 == null) {
            view3 = null;
        } else {
            view3 = view2.findViewById(R.id.qa_vp);
        }
        ((ViewPager2) view3).setUserInputEnabled(false);
        View view4 = getView();
        View view5;
        if (view4 == null) {
            view5 = null;
        } else {
            view5 = view4.findViewById(R.id.back_iv);
        }
        // The back arrow asks before quitting instead of navigating straight up.
        view5.setOnClickListener(new QuizStartClickListener(0, this));
        getViewModel().getAnswerLocked().observe(getViewLifecycleOwner(), new Observer() {
            @Override
            public void onChanged(Object it) {
                // Any non-null locked event ends the question at once: the timer is cancelled
                // first so it cannot also finish on its own, then onFinish is called directly to
                // run its finish step now.
                Boolean eventData = (Boolean) ((Event) it).getContentIfNotHandled();
                if (eventData != null) {
                    QuizStartFragment receiver = QuizStartFragment.this;
                    receiver.getViewModel().setTimerRunning(false);
                    if (receiver.timer != null) {
                        CountDownTimer countDownTimer = receiver.timer;
                        countDownTimer.cancel();
                    }
                    CountDownTimer countDownTimer2 = receiver.timer;
                    if (countDownTimer2 != null) {
                        countDownTimer2.onFinish();
                    }
                }
            }
        });
        getViewModel().getEmoteText().observe(getViewLifecycleOwner(), new Observer() {
            @Override
            public void onChanged(Object it) {
                String eventData = (String) ((Event) it).getContentIfNotHandled();
                if (eventData != null) {
                    QuizStartFragment receiver = QuizStartFragment.this;
                    View view = receiver.getView();
                    EmojiTextView countText = view == null ? null : view.findViewById(R.id.count_tv);
                    // The same Animation instance is restarted on the count text, and then the
                    // emote string replaces the text.
                    Object animation = receiver.emoteAnimation.getValue();
                    countText.startAnimation((Animation) animation);
                    View view2 = receiver.getView();
                    EmojiTextView countText2 = view2 == null ? null : view2.findViewById(R.id.count_tv);
                    countText2.setText(eventData);
                }
            }
        });
        getViewModel().isMuted().observe(getViewLifecycleOwner(), new Observer() {
            @Override
            public void onChanged(Object it) {
                Boolean muted = (Boolean) it;
                // Sets the icon to match the plain Boolean state; unlike the other observers, this
                // one does not unwrap an event.
                if (muted.booleanValue()) {
                    View view = QuizStartFragment.this.getView();
                    ImageView muteImage = view == null ? null : view.findViewById(R.id.mute_iv);
                    muteImage.setImageResource(R.drawable.ic_mute);
                } else {
                    View view2 = QuizStartFragment.this.getView();
                    ImageView muteImage = view2 == null ? null : view2.findViewById(R.id.mute_iv);
                    muteImage.setImageResource(R.drawable.ic_un_mute);
                }
            }
        });
        getViewModel().pointsLive.observe(getViewLifecycleOwner(), new Observer() {
            @Override
            public void onChanged(Object it) {
                // Points arrive as a Long event, and the shown count animates from its current
                // number to the new total, so a shown 120 and a new 150 count from 120 to 150 over
                // 600 ms.
                Number eventData = (Long) ((Event) it).getContentIfNotHandled();
                if (eventData != null) {
                    Fragment receiver = QuizStartFragment.this;
                    long tmp0 = eventData.longValue();
                    View view = receiver.getView();
                    TextView currentStartValue = view == null ? null : view.findViewById(R.id.points_tv);
                    // The shown text must parse as a plain integer.
                    int n = Integer.parseInt(currentStartValue.getText().toString());
                    int targetAnimationValue = (int) tmp0;
                    View view3 = receiver.getView();
                    TextView textView = view3 == null ? null : view3.findViewById(R.id.points_tv);
                    ValueAnimator valueAnimator = ValueAnimator.ofInt(n, targetAnimationValue);
                    valueAnimator.setDuration(600L);
                    valueAnimator.setInterpolator(new AccelerateInterpolator());
                    valueAnimator.addUpdateListener(new TextAnimatorListener(0, textView));
                    float f = textView.getTextSize();
                    FragmentActivity context = receiver.requireActivity();
                    // text briefly grows by 4dp and shrinks back to its size
                    ValueAnimator valueAnimator2 = ValueAnimator.ofFloat(f + AndroidUtilsKt.activityDpToPx(4, context), textView.getTextSize());
                    valueAnimator2.setDuration(800L);
                    valueAnimator2.setInterpolator(new AccelerateDecelerateInterpolator());
                    valueAnimator2.addUpdateListener(new TextAnimatorListener(1, textView));
                    // Both animators run together, so the count settles after 600 ms and the size
                    // after 800 ms.
                    valueAnimator.start();
                    valueAnimator2.start();
                }
            }
        });
        Difficulty gameDifficulty = this.gameDifficulty;
        // Only hard mode gets the loading text and the dots animator; easy mode sets only its
        // label.
        if (gameDifficulty == Difficulty.HARD) {
            View modeParent = getView();
            AppCompatTextView modeText = modeParent == null ? null : modeParent.findViewById(R.id.mode_tv);
            modeText.setText("Hard Mode");
            View loadingParent = getView();
            Group loadingGroup = loadingParent == null ? null : loadingParent.findViewById(R.id.loading_group);
            // 8 is View.GONE, so the loading group is hidden and takes no space.
            loadingGroup.setVisibility(8);
            // Color int 0 is fully transparent; this span goes to LoadingDotsAnimator together
            // with the text.
            int transparentColor = 0;
            ForegroundColorSpan foregroundColorSpanWithNumber = new ForegroundColorSpan(transparentColor);
            String loadingText = "Preparing your questions";
            String dots = "...";
            String loadingStringFinal = loadingText + dots;
            // A SpannableString lets spans be set on parts of "Preparing your questions..." while
            // it is shown.
            SpannableString loadingStringSpan = new SpannableString(loadingStringFinal);
            View remindingParent = getView();
            TextView textView = remindingParent == null ? null : remindingParent.findViewById(R.id.reminding_questions_tv);
            if (textView != null) {
                textView.setText(loadingStringSpan);
            }
            // endlessly animates the trailing dots while the questions load
            ValueAnimator valueAnimator2 = ValueAnimator.ofInt(0, 4);
            // -1 is ValueAnimator.INFINITE, so the value runs from 0 to 4 every 800 ms until
            // cancelled.
            valueAnimator2.setRepeatCount(-1);
            valueAnimator2.setDuration(800L);
            valueAnimator2.addUpdateListener(new LoadingDotsAnimator(dots, loadingStringSpan, foregroundColorSpanWithNumber, loadingText, this));
            // Stored without starting; onResume starts it.
            this.textLoadingAnimator = valueAnimator2;
        } else {
            View modeParent = getView();
            AppCompatTextView modeText = modeParent == null ? null : modeParent.findViewById(R.id.mode_tv);
            modeText.setText("Easy Mode");
        }
        View muteParent = getView();
        ImageView muteImage = muteParent == null ? null : muteParent.findViewById(R.id.mute_iv);
        // The icon's image follows the mute state through the isMuted observer above.
        muteImage.setOnClickListener(new QuizStartClickListener(1, this));
    }

}
