/*
 * Hilt-style base fragment that builds its dependency component lazily and injects itself on first
 * attach. Attaching wraps the host context with FragmentComponentManager, stores the wrapper as
 * the fragment's context and, once per instance, casts the generated component to
 * SpaceHomeFragmentInjector to inject the fragment as a SpaceHomeFragment. Layout inflaters are
 * rebuilt on the same kind of wrapper, and the default view model factory comes from
 * CoroutineUtils.
 */
package app.spaces.coroutines;

import android.app.Activity;
import android.content.Context;
import android.content.ContextWrapper;
import android.os.Bundle;
import android.view.LayoutInflater;

import androidx.fragment.app.Fragment;

import com.pelvitec.soundsofplanetsandspace.ui.spaces.SpaceHomeFragment;

import app.misc.CoroutineUtils;
import androidx.lifecycle.ViewModelProvider;
import dagger.hilt.android.internal.managers.FragmentComponentManager;
import dagger.hilt.internal.GeneratedComponentManager;

public abstract class BaseInjectedFragment extends Fragment implements GeneratedComponentManager {
    public ContextWrapper componentContext;
    public boolean injected;
    /**
     * Volatile so the double-checked read in generatedComponent sees a fully built manager from
     * another thread.
     */
    public volatile FragmentComponentManager componentManager;
    public final Object componentManagerLock;

    public BaseInjectedFragment() {
        this.componentManagerLock = new Object();
        this.injected = false;
    }

    public BaseInjectedFragment(int i) {
        super(i);
        this.componentManagerLock = new Object();
        this.injected = false;
    }

    @Override
    public final Object generatedComponent() {
        // Lazily create the component manager once, guarded by double-checked locking
        if (this.componentManager == null) {
            synchronized (this.componentManagerLock) {
                if (this.componentManager == null) {
                    this.componentManager = new FragmentComponentManager(this);
                }
            }
        }
        return this.componentManager.generatedComponent();
    }

    /**
     * Both onAttach overloads call this; the null check on componentContext makes the second call
     * a no-op, and the injected flag keeps injection to one time.
     */
    public final void initializeComponentContext() {
        if (this.componentContext == null) {
            this.componentContext = FragmentComponentManager.createContextWrapper(super.getContext(), this);
            if (!this.injected) {
                this.injected = true;
                ((SpaceHomeFragmentInjector) generatedComponent()).inject((SpaceHomeFragment) this);
            }
        }
    }

    @Override
    public Context getContext() {
        // Returns null until onAttach has run, since the wrapper is only set there.
        return this.componentContext;
    }

    @Override
    public ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
        return CoroutineUtils.getFragmentFactory(this);
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        initializeComponentContext();
    }

    @Override
    public LayoutInflater onGetLayoutInflater(Bundle bundle) {
        LayoutInflater superOnGetLayoutInflater = super.onGetLayoutInflater(bundle);
        return LayoutInflater.from(FragmentComponentManager.createContextWrapper(superOnGetLayoutInflater, this));
    }

    @Override
    public void onAttach(Activity activity) {
        super.onAttach(activity);
        ContextWrapper contextWrapper = this.componentContext;
        // On a repeat attach the stored wrapper must resolve to the same activity; otherwise
        // checkState fails with the given message.
        CoroutineUtils.checkState(contextWrapper == null || FragmentComponentManager.findActivity(contextWrapper) == activity, "onAttach called multiple times with different Context! Hilt Fragments should not be retained.");
        initializeComponentContext();
    }
}
