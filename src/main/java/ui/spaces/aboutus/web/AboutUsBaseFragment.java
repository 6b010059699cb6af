/*
 * Base fragment for AboutUsFragment that does Hilt-style injection. It lazily builds a
 * FragmentComponentManager, wraps the fragment's context and layout inflater with it, and injects
 * the fragment once on attach. generatedComponent supplies the component that injectIfNecessary
 * casts to AboutUsFragmentInjector. getContext returns the wrapped context, so it is null until
 * the first attach.
 */
package ui.spaces.aboutus.web;

import android.app.Activity;
import android.content.Context;
import android.content.ContextWrapper;
import android.os.Bundle;
import android.view.LayoutInflater;

import androidx.fragment.app.Fragment;
import androidx.lifecycle.ViewModelProvider;

import com.pelvitec.soundsofplanetsandspace.ui.spaces.aboutus.AboutUsFragment;

import dagger.hilt.android.internal.managers.FragmentComponentManager;
import dagger.hilt.android.internal.managers.ViewComponentManager;
import dagger.hilt.internal.GeneratedComponentManager;

import app.misc.CoroutineUtils;

public abstract class AboutUsBaseFragment extends Fragment implements GeneratedComponentManager {

    public ContextWrapper componentContext;
    /**
     * Volatile and paired with componentLock, so generatedComponent can use double-checked
     * creation.
     */
    public volatile FragmentComponentManager componentManager;
    public final Object componentLock;
    public boolean injected;

    public AboutUsBaseFragment() {
        this.componentLock = new Object();
        this.injected = false;
    }

    public AboutUsBaseFragment(int contentLayoutId) {
        super(contentLayoutId);
        this.componentLock = new Object();
        this.injected = false;
    }

    @Override
    public final Object generatedComponent() {
        // The unlocked test skips the lock once the manager exists; the locked test stops two
        // threads from each building a manager.
        if (this.componentManager == null) {
            synchronized (this.componentLock) {
                if (this.componentManager == null) {
                    this.componentManager = new FragmentComponentManager(this);
                }
            }
        }
        return this.componentManager.generatedComponent();
    }

    public final void injectIfNecessary() {
        // Only the first call wraps the context and injects. Whichever onAttach overload runs
        // first does the work, and the other finds componentContext set and does nothing.
        if (this.componentContext == null) {
            Context context = super.getContext();
            this.componentContext = FragmentComponentManager.createContextWrapper(context, this);
            if (!this.injected) {
                // The flag is set before inject runs. The cast inside needs this to be an
                // AboutUsFragment, or it throws ClassCastException.
                this.injected = true;
                ((AboutUsFragmentInjector) this.generatedComponent()).inject((AboutUsFragment) this);
            }
        }

    }

    /**
     * Returns the wrapped context, not the host's own, and null before the first attach.
     */
    @Override
    public Context getContext() {
        return this.componentContext;
    }

    @Override
    public ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
        return CoroutineUtils.defaultViewModelFactory(this);
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        this.injectIfNecessary();
    }

    @Override
    public LayoutInflater onGetLayoutInflater(Bundle savedInstanceState) {
        LayoutInflater result = super.onGetLayoutInflater(savedInstanceState);
        // Rebuilds the inflater on a wrapped context, so views inflated by this fragment see the
        // component context.
        return LayoutInflater.from(FragmentComponentManager.createContextWrapper(result, this));
    }

    @Override
    public void onAttach(Activity activity) {
        super.onAttach(activity);
        ContextWrapper context = this.componentContext;
        // The condition holds on first attach, when there is no context yet, or when the fragment
        // is attached again to the same activity.
        CoroutineUtils.checkState(context == null || FragmentComponentManager.findActivity(context) == activity,
                "onAttach called multiple times with different Context! Hilt Fragments should not be retained.");
        this.injectIfNecessary();
    }


}
