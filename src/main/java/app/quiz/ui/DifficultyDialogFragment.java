/*
 * Shows a dialog where the player picks the quiz difficulty from two cards, and can reveal a
 * description for each card. QuizViewModel and UserAccountViewModel both come from the host
 * activity's store, so their state is shared with the activity rather than owned by the dialog.
 * Tapping a card disables both cards and calls resetQuiz. It then posts EasyModeRunnable or
 * HardModeRunnable to run 200 ms later, and that runnable pushes the chosen difficulty into
 * QuizViewModel. The question icon fills both descriptions one time, guarded by descriptionsShown.
 */
package app.quiz.ui;

import android.app.Dialog;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.ImageView;
import android.widget.TextSwitcher;

import androidx.activity.ComponentActivity;

import com.google.android.material.card.MaterialCardView;
import com.pelvitec.soundsofplanetsandspace.R;
import com.pelvitec.soundsofplanetsandspace.ui.UserAccountViewModel;
import com.pelvitec.soundsofplanetsandspace.ui.spaces.quiz.QuizViewModel;

import java.util.concurrent.atomic.AtomicBoolean;

import androidx.lifecycle.ViewModelProvider;
import androidx.lifecycle.ViewModelStore;
import androidx.fragment.app.FragmentViewModelLazyKt;
import kotlin.Lazy;
import kotlin.jvm.internal.Reflection;

public final class DifficultyDialogFragment extends DifficultyDialogFragmentBase {

  public static final int DEFAULT_MODE;
  /**
   * Neither view model is fetched until getValue is first called. That must happen after attach,
   * because the store and factory lambdas call requireActivity.
   */
  public final Lazy quizViewModel$delegate;
  public final Lazy userAccountViewModel$delegate;
  /**
   * Starts false; the question icon's listener sets it with getAndSet, so the descriptions and
   * their resetQuiz call run at most once per fragment instance.
   */
  public final AtomicBoolean descriptionsShown;

  public DifficultyDialogFragment() {
    // The first lambda returns the activity's ViewModelStore, so the cached activity instance is
    // reused. The second returns the activity's default factory, used to create the instance if
    // none exists yet.
    this.quizViewModel$delegate = FragmentViewModelLazyKt.createViewModelLazy(this, Reflection.getOrCreateKotlinClass(QuizViewModel.class), new y.q.b.a() {
      @Override
      public final Object c() {
        ComponentActivity activity = DifficultyDialogFragment.this.requireActivity();
        ViewModelStore viewModelStore = activity.getViewModelStore();
        return viewModelStore;
      }
    }, new y.q.b.a() {
      @Override
      public final Object c() {
        ComponentActivity activity = DifficultyDialogFragment.this.requireActivity();
        androidx.lifecycle.ViewModelProvider.Factory factory = activity.getDefaultViewModelProviderFactory();
        return factory;
      }
    });
    // Scoped the same way as the quiz view model; HardModeRunnable reads this delegate directly to
    // post a login request.
    this.userAccountViewModel$delegate = FragmentViewModelLazyKt.createViewModelLazy(this, Reflection.getOrCreateKotlinClass(UserAccountViewModel.class), new y.q.b.a() {
      @Override
      public final Object c() {
        ComponentActivity activity = DifficultyDialogFragment.this.requireActivity();
        ViewModelStore viewModelStore = activity.getViewModelStore();
        return viewModelStore;
      }
    }, new y.q.b.a() {
      @Override
      public final Object c() {
        ComponentActivity activity = DifficultyDialogFragment.this.requireActivity();
        androidx.lifecycle.ViewModelProvider.Factory factory = activity.getDefaultViewModelProviderFactory();
        return factory;
      }
    });
    this.descriptionsShown = new AtomicBoolean();
  }

  /**
   * Static accessor used by the listeners and both runnables; the first call looks up or creates
   * the activity-scoped QuizViewModel, and later calls reuse that result.
   */
  public static final QuizViewModel getQuizViewModel(DifficultyDialogFragment fragment) {
    return (QuizViewModel) fragment.quizViewModel$delegate.getValue();
  }

  @Override
  public void onActivityCreated(Bundle bundle) {
    super.onActivityCreated(bundle);
    // The inherited field r is read as the Dialog; if it or its window is null, params stays null
    // and no animation style is set.
    Dialog dialog = this.r;
    WindowManager.LayoutParams params = null;
    if (dialog != null) {
      Window window = dialog.getWindow();
      if (window != null) {
        params = window.getAttributes();
      }
    }

    if (params != null) {
      params.windowAnimations = R.style.MyAnimation_Window;
    }

  }

  @Override
  public void onCreate(Bundle bundle) {
    super.onCreate(bundle);
    // apply the dialog style
    this.l(1, R.style.DialogStyle);
  }

  @Override
  public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle bundle) {
    return inflater.inflate(R.layout.fragment_difficulty_selection_dialog, container, false);
  }

  @Override
  public void onViewCreated(View view, Bundle bundle) {
    super.onViewCreated(view, bundle);
    // Each view lookup goes through getView(), which returns the layout inflated in onCreateView,
    // and casts the result straight to the widget type it expects.
    View root = this.getView();
    ((MaterialCardView) (root == null ? null : root.findViewById(R.id.parent_card))).setOnClickListener(new View.OnClickListener() {
      @Override
      public final void onClick(View clicked) {
        // Disabling both cards before the delay stops a second tap, on either card, from posting
        // another runnable during the 200 ms wait.
        View current = DifficultyDialogFragment.this.getView();
        ((MaterialCardView) (current == null ? null : current.findViewById(R.id.parent_card))).setEnabled(false);
        current = DifficultyDialogFragment.this.getView();
        ((MaterialCardView) (current == null ? null : current.findViewById(R.id.hard_card))).setEnabled(false);
        getQuizViewModel(DifficultyDialogFragment.this).resetQuiz();
        clicked.postDelayed(new EasyModeRunnable(DifficultyDialogFragment.this), 200L);
      }
    });
    root = this.getView();
    ((MaterialCardView) (root == null ? null : root.findViewById(R.id.hard_card))).setOnClickListener(new View.OnClickListener() {
      @Override
      public final void onClick(View clicked) {
        View current = DifficultyDialogFragment.this.getView();
        ((MaterialCardView) (current == null ? null : current.findViewById(R.id.parent_card))).setEnabled(false);
        current = DifficultyDialogFragment.this.getView();
        ((MaterialCardView) (current == null ? null : current.findViewById(R.id.hard_card))).setEnabled(false);
        getQuizViewModel(DifficultyDialogFragment.this).resetQuiz();
        // Same sequence as the easy card; only the posted runnable differs.
        clicked.postDelayed(new HardModeRunnable(DifficultyDialogFragment.this), 200L);
      }
    });
    // One fade-in and one fade-out, each set to 200 ms, are shared by both TextSwitchers, so
    // setText crossfades the old text out and the new text in.
    Animation fadeIn = AnimationUtils.loadAnimation(this.getActivity(), android.R.anim.fade_in);
    Animation fadeOut = AnimationUtils.loadAnimation(this.getActivity(), android.R.anim.fade_out);
    fadeIn.setDuration(200L);
    fadeOut.setDuration(200L);
    root = this.getView();
    ((TextSwitcher) (root == null ? null : root.findViewById(R.id.easy_description))).setInAnimation(fadeIn);
    root = this.getView();
    ((TextSwitcher) (root == null ? null : root.findViewById(R.id.easy_description))).setOutAnimation(fadeOut);
    root = this.getView();
    ((TextSwitcher) (root == null ? null : root.findViewById(R.id.hard_description))).setInAnimation(fadeIn);
    root = this.getView();
    ((TextSwitcher) (root == null ? null : root.findViewById(R.id.hard_description))).setOutAnimation(fadeOut);
    root = this.getView();
    ((ImageView) (root != null ? root.findViewById(R.id.question_iv) : null)).setOnClickListener(new View.OnClickListener() {
      @Override
      public final void onClick(View clicked) {
        // getAndSet returns the previous value, so only the first tap sees false and runs the
        // block; the icon is also made non-clickable at the end of it.
        if (!DifficultyDialogFragment.this.descriptionsShown.getAndSet(true)) {
          getQuizViewModel(DifficultyDialogFragment.this).resetQuiz();
          View current = DifficultyDialogFragment.this.getView();
          ((TextSwitcher) (current == null ? null : current.findViewById(R.id.easy_description))).setText("Easy to medium offline question. Does not contribute to top score and super scorer on leader board");
          current = DifficultyDialogFragment.this.getView();
          ((TextSwitcher) (current == null ? null : current.findViewById(R.id.hard_description))).setText("Hard online question. Requires internet to pull a wide variety of topics and contribute to top score and super scorer on leader board");
          current = DifficultyDialogFragment.this.getView();
          ((ImageView) (current != null ? current.findViewById(R.id.question_iv) : null)).setClickable(false);
        }

      }
    });
  }

  static {
    DEFAULT_MODE = 0;
  }
}
