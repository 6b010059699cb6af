/*
 * Shows random space facts using three lazily bound view models and a lazily loaded animation: the
 * fact model is scoped to this fragment, and the quiz and main-activity models are scoped to the
 * activity. onCreate zeroes the stored request count when the stored update mark is behind the
 * current one, onResume copies the premium flag and the daily limit into the fact model, and
 * onViewCreated registers the observers and button listeners. Facts arrive through the fact
 * LiveData into fact_tv, each unhandled loading event opens the daily-limit dialog, and the
 * buttons act through FactActionListener.
 */
package com.pelvitec.soundsofplanetsandspace.ui.spaces.randomfacts;

import android.content.SharedPreferences;
import android.os.Bundle;
import android.view.View;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.ProgressBar;
import android.widget.TextView;

import c0.b.a.e_2;

import app.glide.Event;
import app.misc.CoroutineUtils;
import app.ui.randomfacts.NavigateToPurchaseAction;
import app.ui.randomfacts.RandomFactsFragmentBase;

import com.google.android.material.floatingactionbutton.FloatingActionButton;
import com.pelvitec.soundsofplanetsandspace.R;
import com.pelvitec.soundsofplanetsandspace.model.Fact;
import com.pelvitec.soundsofplanetsandspace.ui.MainActivityViewModel;
import com.pelvitec.soundsofplanetsandspace.ui.spaces.quiz.QuizViewModel;

import unnamed.AndroidUtilsKt;

import androidx.fragment.app.FragmentActivity;
import androidx.lifecycle.Observer;

import y.q.b.a;
import y.q.c.k;
import androidx.fragment.app.FragmentViewModelLazyKt;
import kotlin.Lazy;
import kotlin.jvm.internal.Reflection;

/**
 * Fragment that shows random space facts and lets the user request, share or close them.
 */
public final class RandomFactsFragment extends RandomFactsFragmentBase {
    public static final int initialIndex = 0;
    /**
     * Scoped to this fragment's own store through FragmentProvider, so the fact state lives as
     * long as this fragment, unlike the two activity-scoped models below.
     */
    public final Lazy viewModel$delegate;
    public final Lazy quizViewModel$delegate;
    public final Lazy mainActivityViewModel$delegate;
    public final Lazy scaleDown$delegate;

    public RandomFactsFragment() {
        super(R.layout.random_facts_fragment);
        FragmentProvider fragmentProvider = new FragmentProvider(this);
        // No factory producer is given, so createViewModelLazy falls back to the fragment's
        // default factory.
        this.viewModel$delegate = FragmentViewModelLazyKt.createViewModelLazy(this, Reflection.getOrCreateKotlinClass(RandomFactsViewModel.class), new ViewModelStoreProvider(2, fragmentProvider), null);
        // Id 0 in both producers resolves to the activity's store and default factory, so this
        // QuizViewModel is the instance shared by the activity's fragments.
        this.quizViewModel$delegate = FragmentViewModelLazyKt.createViewModelLazy(this, Reflection.getOrCreateKotlinClass(QuizViewModel.class), new ViewModelStoreProvider(0, this),
                new ViewModelFactoryProvider(0, this));
        this.mainActivityViewModel$delegate = FragmentViewModelLazyKt.createViewModelLazy(this, Reflection.getOrCreateKotlinClass(MainActivityViewModel.class), new ViewModelStoreProvider(1, this),
                new ViewModelFactoryProvider(1, this));
        // Loads the bounce animation lazily, once it is first needed.
        final class ScaleDownAnimationLoader extends k implements a {
            @Override
            public Object c() {
                return AnimationUtils.loadAnimation(RandomFactsFragment.this.requireActivity(), R.anim.scale_plus_bounce);
            }

            public ScaleDownAnimationLoader() {
                super(0);
            }
        }
        // The first read happens in the fact observer, after the view exists, so requireActivity
        // inside the loader has an attached activity.
        this.scaleDown$delegate = CoroutineUtils.lazy(new ScaleDownAnimationLoader());
    }

    /**
     * The first call resolves the store through its producer, which needs an attached fragment, so
     * it is called only from lifecycle callbacks and click handlers.
     */
    public final RandomFactsViewModel getViewModel() {
        return (RandomFactsViewModel) this.viewModel$delegate.getValue();
    }

    @Override
    public void onCreate(Bundle bundle) {
        super.onCreate(bundle);
        RandomFactsViewModel viewModel = getViewModel();
        /**
         * Resets the fact request counter when the stored update mark is older than the current one.
         */
        if (viewModel.sharedPreferences.getLong("FACTS_LIMIT_LAST_UPDATE", -1) < e_2.N().x()) {
            // A missing mark reads as -1, which compares as older than any non-negative current
            // mark, so a first run also resets.
            SharedPreferences.Editor editor = viewModel.sharedPreferences.edit();
            editor.putLong("FACTS_LIMIT_LAST_UPDATE", e_2.N().x());
            editor.putLong("FACTS_REQUEST_COUNT", 0L);
            // Both keys go through one editor, so the new mark and the zeroed count are written
            // together; apply persists them in the background.
            editor.apply();
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        RandomFactsViewModel viewModel = getViewModel();
        // Refreshed on every resume, so a premium flag or daily limit that changed while another
        // screen was shown applies on return; the premium flag is stored in factsLoaded.
        boolean isMediaPlaying = ((MainActivityViewModel) this.mainActivityViewModel$delegate.getValue()).isPremiumUser();
        int dailyFactsLimit = ((MainActivityViewModel) this.mainActivityViewModel$delegate.getValue()).getRemoteAppLimits().getDailyFactsLimit();
        viewModel.factsLoaded = isMediaPlaying;
        viewModel.requestLimit = dailyFactsLimit;
    }

    @Override
    public void onViewCreated(View view, Bundle bundle) {
        super.onViewCreated(view, bundle);
        // Bound to the view lifecycle, so the observer is dropped with the view and registered
        // again when onViewCreated runs again.
        getViewModel().fact.observe(getViewLifecycleOwner(), new Observer() {
            @Override
            public void onChanged(Object value) {
                Fact fact = (Fact) value;
                RandomFactsFragment fragment = RandomFactsFragment.this;
                // A null fact is the failure case: the progress bar is set to GONE (8) and a short
                // toast is shown, while fact_tv keeps its previous state.
                if (fact == null) {
                    View progressRoot = fragment.getView();
                    ((ProgressBar) (progressRoot != null ? progressRoot.findViewById(R.id.progress_bar) : null))
                            .setVisibility(8);
                    FragmentActivity activity = fragment.requireActivity();
                    AndroidUtilsKt.showToast(activity, "Failed to load fact. Please check your internet connection.", 0);
                } else {
                    // The text is made VISIBLE (0) and the progress bar GONE (8). Then the text is
                    // replaced and the one cached animation is restarted on the same view.
                    View visibilityRoot = fragment.getView();
                    ((TextView) (visibilityRoot == null ? null : visibilityRoot.findViewById(R.id.fact_tv)))
                            .setVisibility(0);
                    View progressRoot = fragment.getView();
                    ((ProgressBar) (progressRoot == null ? null : progressRoot.findViewById(R.id.progress_bar)))
                            .setVisibility(8);
                    View textRoot = fragment.getView();
                    ((TextView) (textRoot == null ? null : textRoot.findViewById(R.id.fact_tv)))
                            .setText(fact.getFact());
                    View animationRoot = fragment.getView();
                    TextView factView = (TextView) (animationRoot != null ? animationRoot.findViewById(R.id.fact_tv) : null);
                    factView.startAnimation((Animation) fragment.scaleDown$delegate.getValue());
                }
            }
        });
        /**
         * Preparing buttons for universal actions.
         */
        View newFactRoot = getView();
        ((FloatingActionButton) (newFactRoot == null ? null : newFactRoot.findViewById(R.id.new_fact_fab)))
                .setOnClickListener(new FactActionListener(0, this));
        View closeRoot = getView();
        ((FloatingActionButton) (closeRoot == null ? null : closeRoot.findViewById(R.id.close_fab)))
                .setOnClickListener(new FactActionListener(1, this));
        getViewModel().loading.observe(getViewLifecycleOwner(), new Observer() {
            @Override
            public void onChanged(Object value) {
                // Only a non-null result from getContentIfNotHandled opens the dialog, and its
                // Boolean value is not inspected, so true and false alike show it.
                Boolean limitReached = (Boolean) ((Event) value).getContentIfNotHandled();
                if (limitReached != null) {
                    RandomFactsFragment fragment = RandomFactsFragment.this;
                    FragmentActivity activity = fragment.requireActivity();
                    // The first commit's default mask (292) left cancelable at its default, true.
                    AndroidUtilsKt.showAlertDialog(activity, "To get <b>UNLIMITED</b> facts, consider buying our premium package", "Daily Limit Reached",
                            null, "No Thanks", "", null, new NavigateToPurchaseAction(fragment), "Buy", true);
                }
            }
        });
        // The share listener reads fact_tv when clicked, so it shares whatever text the view holds
        // at that moment.
        View shareRoot = getView();
        ((FloatingActionButton) (shareRoot != null ? shareRoot.findViewById(R.id.share_fact_fab) : null))
                .setOnClickListener(new FactActionListener(2, this));
    }
}
