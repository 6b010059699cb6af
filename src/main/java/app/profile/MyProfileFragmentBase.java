/*
 * Base fragment that creates its component manager on demand, wraps the host context at attach
 * time, and injects the concrete MyProfileFragment no more than once. Both onAttach overloads end
 * in inject. inject stores a g wrapper and then calls injectMyProfileFragment on the manager's d()
 * result, cast to MyProfileInjector. getContext and onGetLayoutInflater then return that wrapper
 * in place of the plain host context. Subclasses must be MyProfileFragment, since inject casts
 * this to it.
 */
package app.profile;

import android.app.Activity;
import android.content.Context;
import android.content.ContextWrapper;
import android.os.Bundle;
import android.view.LayoutInflater;

import androidx.fragment.app.Fragment;

import app.misc.CoroutineUtils;

import com.pelvitec.soundsofplanetsandspace.ui.spaces.profile.MyProfileFragment;

import androidx.lifecycle.ViewModelProvider;

import u.a.a.c.c.e_2;
import u.a.a.c.c.g;

public abstract class MyProfileFragmentBase extends Fragment implements u.a.b.b {

    public ContextWrapper componentContext;
    public volatile e_2 componentManager;
    public final Object componentLock = new Object();
    public boolean injected = false;

    public MyProfileFragmentBase() {
    }

    public MyProfileFragmentBase(int contentLayoutId) {
        super(contentLayoutId);
    }

    @Override
    public final Object d() {
        // The outer check skips locking once the volatile manager is set. The inner check, under
        // componentLock, makes sure only one manager is ever built.
        if (this.componentManager == null) {
            synchronized (this.componentLock) {
                if (this.componentManager == null) {
                    this.componentManager = new e_2(this);
                }
            }
        }
        return this.componentManager.d();
    }

    // Creates the wrapped component context once and injects the fragment on first use.
    public final void inject() {
        // A second onAttach finds componentContext already set and returns without wrapping or
        // injecting again.
        if (this.componentContext == null) {
            Context context = super.getContext();
            this.componentContext = new g(context, this);
            if (!this.injected) {
                this.injected = true;
                ((MyProfileInjector) d()).injectMyProfileFragment(((MyProfileFragment) this));
            }
        }
    }

    /**
     * Yields null before onAttach has run, as only inject assigns componentContext.
     */
    public Context getContext() {
        return this.componentContext;
    }

    public LayoutInflater onGetLayoutInflater(Bundle savedInstanceState) {
        LayoutInflater inflater = super.onGetLayoutInflater(savedInstanceState);
        // Inflating through a g wrapper around the parent inflater gives views created by this
        // fragment the wrapped context.
        return LayoutInflater.from((new g(inflater, this)));
    }

    public void onAttach(Activity activity) {
        super.onAttach(activity);
        ContextWrapper wrappedContext = this.componentContext;
        // When a wrapper already exists, e_2.b of it must be this same activity. The first attach
        // always satisfies the check.
        CoroutineUtils.checkContext(wrappedContext == null ? true : e_2.b(wrappedContext) == activity, "onAttach called multiple times with different Context! Hilt Fragments should not be retained.");
        this.inject();
    }

    public void onAttach(Context context) {
        super.onAttach(context);
        this.inject();
    }

    public ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
        return CoroutineUtils.getViewModelFactory(this);
    }
}
