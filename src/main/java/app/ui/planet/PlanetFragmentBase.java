/*
 * Lazily builds one FragmentComponentManager, wraps the host context with it on the first attach
 * and injects the fragment through PlanetFragmentInjector at most once. Both getContext and the
 * layout inflater go through Hilt context wrappers. Because the first wrapper is kept, a later
 * attach to a different activity fails the argument check.
 */
package app.ui.planet;

import android.app.Activity;
import android.content.Context;
import android.content.ContextWrapper;
import android.os.Bundle;
import android.view.LayoutInflater;

import androidx.fragment.app.Fragment;
import androidx.lifecycle.ViewModelProvider;

import app.misc.CoroutineUtils;

import com.pelvitec.soundsofplanetsandspace.ui.planet.PlanetListFragment;

import dagger.hilt.android.internal.managers.FragmentComponentManager;
import dagger.hilt.android.internal.managers.ViewComponentManager;
import dagger.hilt.internal.GeneratedComponentManager;

public abstract class PlanetFragmentBase extends Fragment implements GeneratedComponentManager<Object> {

    public ContextWrapper contextWrapper;

    public volatile FragmentComponentManager componentManager;

    public final Object componentLock;

    public boolean injected;

    @Override
    public final Object generatedComponent() {
        // Double-checked locking: the volatile field lets later calls skip the lock, and the
        // second null test inside the lock stops two threads from each creating a manager.
        if (this.componentManager == null) {
            synchronized (this.componentLock) {
                if (this.componentManager == null) {
                    this.componentManager = new FragmentComponentManager(this);
                }
            }
        }
        return this.componentManager.generatedComponent();
    }

    // Wraps the base context for Hilt and injects the fragment only once
    public final void injectIfNeeded() {
        // Only the first attach creates the wrapper, and later attaches keep it; the injected flag
        // is a second guard against injecting twice.
        if (this.contextWrapper == null) {
            this.contextWrapper = FragmentComponentManager.createContextWrapper(super.getContext(), this);
            if (!this.injected) {
                this.injected = true;
                PlanetFragmentInjector injector = (PlanetFragmentInjector) this.generatedComponent();
                // Because of this cast, only PlanetListFragment instances can run this method
                // without a ClassCastException.
                PlanetListFragment fragment = (PlanetListFragment) this;
                injector.inject(fragment);
            }
        }
    }

    @Override
    public Context getContext() {
        // This is null until the first onAttach has run.
        return (Context) this.contextWrapper;
    }

    @Override
    public ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
        return CoroutineUtils.hiltViewModelFactory(this);
    }

    @Override
    public void onAttach(Context context) {
        // In AndroidX, Fragment.onAttach(Context) calls onAttach(Activity) when the host is an
        // activity. Injection may therefore already be done by this point, and this call then does
        // nothing.
        super.onAttach(context);
        this.injectIfNeeded();
    }

    @Override
    public LayoutInflater onGetLayoutInflater(Bundle savedInstanceState) {
        LayoutInflater inflater = super.onGetLayoutInflater(savedInstanceState);
        // The inflater is wrapped so that views inflated by this fragment get a context tied to
        // its component.
        Context context = (Context) (FragmentComponentManager.createContextWrapper(inflater, this));
        return LayoutInflater.from(context);
    }

    @Override
    public void onAttach(Activity activity) {
        super.onAttach(activity);
        ContextWrapper wrapper = this.contextWrapper;
        boolean sameActivity = true;
        // There is a mismatch only when a wrapper from an earlier attach exists and its activity
        // is not the one being attached now.
        if (wrapper != null && FragmentComponentManager.findActivity((Context) wrapper) != activity) {
            sameActivity = false;
        }

        CoroutineUtils.checkArgument(sameActivity, "onAttach called multiple times with different Context! Hilt Fragments should not be retained.");
        this.injectIfNeeded();
    }

    public PlanetFragmentBase() {
        this.componentLock = new Object();
        this.injected = false;
    }

    public PlanetFragmentBase(int contentLayoutId) {
        super(contentLayoutId);
        this.componentLock = new Object();
        this.injected = false;
    }

}
