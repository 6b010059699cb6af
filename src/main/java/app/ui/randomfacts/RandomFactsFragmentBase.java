/*
 * Hilt base for RandomFactsFragment. It lazily builds one FragmentComponentManager, wraps the
 * inflater and the host context with it, and injects the fragment on first attach. Both onAttach
 * overloads end in inject(), which casts the component to RandomFactsFragmentInjector. getContext
 * returns the wrapper, so it is null before attach.
 */
package app.ui.randomfacts;

import android.app.Activity;
import android.content.Context;
import android.content.ContextWrapper;
import android.os.Bundle;
import android.view.LayoutInflater;

import androidx.fragment.app.Fragment;
import androidx.lifecycle.ViewModelProvider;

import com.pelvitec.soundsofplanetsandspace.ui.spaces.randomfacts.RandomFactsFragment;

import dagger.hilt.android.internal.managers.FragmentComponentManager;
import dagger.hilt.android.internal.managers.ViewComponentManager;
import dagger.hilt.internal.GeneratedComponentManager;

import app.misc.CoroutineUtils;

public abstract class RandomFactsFragmentBase extends Fragment implements GeneratedComponentManager {

    /**
     * Component manager for this fragment.
     */
    public volatile FragmentComponentManager componentManager;
    /**
     * Lock for the double-checked creation in generatedComponent. The volatile field lets the
     * unsynchronized first read see a fully built manager.
     */
    public final Object componentManagerLock = new Object();
    /**
     * Dagger-Hilt boilerplate code.
     */
    public ContextWrapper contextWrapper;
    /**
     * True once injection has been requested for this fragment.
     */
    public boolean injected = false;

    public RandomFactsFragmentBase() {
    }

    public RandomFactsFragmentBase(int contentLayoutId) {
        super(contentLayoutId);
    }

    /**
     * Start Dagger-Hilt BoilerPlate Code
     */
    @Override
    public final Object generatedComponent() {
        if (componentManager == null) {
            synchronized (componentManagerLock) {
                // The second null check, made under the lock, stops two threads from each creating
                // a manager.
                if (componentManager == null) {
                    componentManager = new FragmentComponentManager(this);
                }
            }
        }
        return componentManager.generatedComponent();
    }

    @Override
    public ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
        return CoroutineUtils.createViewModelFactory(this);
    }

    @Override
    public LayoutInflater onGetLayoutInflater(Bundle savedInstanceState) {
        LayoutInflater inflater = super.onGetLayoutInflater(savedInstanceState);
        // Wrapping the inflater's context with this fragment ties inflated views to this
        // fragment's component.
        return LayoutInflater.from(FragmentComponentManager.createContextWrapper(inflater, this));
    }

    @Override
    public void onAttach(Context context) {
        // AndroidX forwards onAttach(Context) to onAttach(Activity) when an activity hosts the
        // fragment, so inject can run twice. Its null check turns the repeat into a no-op.
        super.onAttach(context);
        inject();
    }

    @Override
    public void onAttach(Activity activity) {
        super.onAttach(activity);
        // Passes on first attach or on reattach to the same activity. A different activity fails
        // the check with this message.
        CoroutineUtils.checkState(
                contextWrapper == null || FragmentComponentManager.findActivity(contextWrapper) == activity,
                "onAttach called multiple times with different Context! Hilt Fragments"
                        + " should not be retained.");
        inject();
    }

    /**
     * Wraps the host context on first attach and injects the fragment once.
     */
    public final void inject() {
        if (contextWrapper == null) {
            Context context = super.getContext();
            contextWrapper = FragmentComponentManager.createContextWrapper(context, this);
            if (!injected) {
                injected = true;
                // Throws ClassCastException unless the component implements
                // RandomFactsFragmentInjector and this instance is a RandomFactsFragment.
                RandomFactsFragmentInjector injectorEntryPoint =
                        (RandomFactsFragmentInjector) generatedComponent();
                injectorEntryPoint.injectFragment((RandomFactsFragment) this);
            }
        }
    }

    @Override
    public Context getContext() {
        return contextWrapper;
    }
}
