/*
 * Shows one page of high scores, chosen by an integer score screen read from the arguments.
 * onCreate stores that value and launches FetchHighScore in the parent-shared HighScoreViewModel's
 * scope. onViewCreated observes the LiveData for the screen: 0 is top scores, 1 super scores and 2
 * easy scores. Each emitted list then goes through updateScoreList to the RecyclerView.
 */
package app.quiz.ui;

import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import androidx.core.widget.ContentLoadingProgressBar;
import androidx.recyclerview.widget.RecyclerView;

import app.misc.CoroutineUtils;
import app.ui.click.ScoreAdapter;
import com.pelvitec.soundsofplanetsandspace.R;
import com.pelvitec.soundsofplanetsandspace.ui.ixradex.PlanetDetailFragment;
import com.pelvitec.soundsofplanetsandspace.ui.spaces.quiz.HighScoreViewModel;

import java.util.List;

import androidx.lifecycle.Observer;
import androidx.lifecycle.ViewModelStoreOwner;
import androidx.fragment.app.FragmentViewModelLazyKt;
import androidx.lifecycle.ViewModelKt;
import kotlin.Lazy;
import kotlin.jvm.internal.Reflection;

public final class HighScoreItemFragment extends HighScoreItemFragmentBase {

  public static final HighScoreItemFragment Companion = null;
  /**
   * Only index 0 is filled; it holds the scoreScreen property reference passed to
   * scoreScreenDelegate on every read and write.
   */
  public static final y.u.g<Object>[] propertyDelegates;
  public final y.r.b scoreScreenDelegate;
  public final Lazy viewModel$delegate;

  static {
    y.u.g[] properties = new y.u.g[2];
    properties[0] = new y.q.c.m(Reflection.getOrCreateKotlinClass(HighScoreItemFragment.class), "scoreScreen", "getScoreScreen()I");
    propertyDelegates = properties;
    new PlanetDetailFragment();
  }

  public HighScoreItemFragment() {
    super(R.layout.high_score_item_fragment);
    this.scoreScreenDelegate = new y.r.a<>();
    // The view model is shared with the parent fragment.
    final y.q.b.a parentFragmentProvider = new y.q.b.a() {
      @Override
      public Object c() {
        return HighScoreItemFragment.this.requireParentFragment();
      }
    };
    // No factory is passed, so creation falls back to this fragment's default factory, which the
    // base class takes from CoroutineUtils.
    this.viewModel$delegate = FragmentViewModelLazyKt.createViewModelLazy(this, Reflection.getOrCreateKotlinClass(HighScoreViewModel.class), new y.q.b.a() {
      @Override
      public Object c() {
        return ((ViewModelStoreOwner) parentFragmentProvider.c()).getViewModelStore();
      }
    }, null);
  }

  /**
   * Unboxes the Number that scoreScreenDelegate.b returns; onCreate must have stored the value
   * with a before this is read.
   */
  public final int getScoreScreen() {
    return ((Number) this.scoreScreenDelegate.b(this, propertyDelegates[0])).intValue();
  }

  public final HighScoreViewModel getViewModel() {
    return (HighScoreViewModel) this.viewModel$delegate.getValue();
  }

  /**
   * Runs for each emitted list. The empty message is shown (0) only when the list is empty and is
   * otherwise gone (8). The progress bar is hidden, and a new ScoreAdapter is built from the list
   * and this page's screen number.
   */
  public static final void updateScoreList(HighScoreItemFragment fragment, List scores) {
    View root = fragment.getView();
    ((TextView) (root == null ? null : root.findViewById(R.id.empty_tv))).setVisibility(scores.isEmpty() ? 0 : 8);
    root = fragment.getView();
    ((ContentLoadingProgressBar) (root == null ? null : root.findViewById(R.id.progress_bar))).setVisibility(8);
    root = fragment.getView();
    ((RecyclerView) (root == null ? null : root.findViewById(R.id.high_score_list))).setAdapter(new ScoreAdapter(scores, fragment.getScoreScreen(), EmptyViewCallback.INSTANCE));
  }

  @Override
  public void onCreate(Bundle bundle) {
    super.onCreate(bundle);
    Bundle arguments = this.getArguments();
    int scoreScreen;
    // A missing Bundle or a missing key both give screen 0, the top-scores page.
    if (arguments == null) {
      scoreScreen = 0;
    } else {
      scoreScreen = arguments.getInt("SCORE_SCREEN_KEY", 0);
    }

    this.scoreScreenDelegate.a(this, propertyDelegates[0], scoreScreen);
    HighScoreViewModel model = this.getViewModel();
    int screen = this.getScoreScreen();
    // The fetch runs in the view model's scope, so its lifetime follows the shared model, not this
    // page's view.
    CoroutineUtils.launch(ViewModelKt.getViewModelScope(model), null, null, new FetchHighScore(screen, model), 3, null);
  }

  @Override
  public void onViewCreated(View view, Bundle bundle) {
    super.onViewCreated(view, bundle);
    // Observers are bound to the view lifecycle owner, so each is dropped when the view is
    // destroyed and added again on the next onViewCreated. Any screen other than 0, 1 or 2
    // registers none.
    if (this.getScoreScreen() == 0) {
      this.getViewModel().topScoresData.observe(this.getViewLifecycleOwner(), new Observer() {
        @Override
        public final void onChanged(Object value) {
          updateScoreList(HighScoreItemFragment.this, (List) value);
        }
      });
    }

    if (this.getScoreScreen() == 1) {
      this.getViewModel().superScoresData.observe(this.getViewLifecycleOwner(), new Observer() {
        @Override
        public final void onChanged(Object value) {
          updateScoreList(HighScoreItemFragment.this, (List) value);
        }
      });
    }

    if (this.getScoreScreen() == 2) {
      this.getViewModel().easyScoresData.observe(this.getViewLifecycleOwner(), new Observer() {
        @Override
        public final void onChanged(Object value) {
          updateScoreList(HighScoreItemFragment.this, (List) value);
        }
      });
    }

  }
}
