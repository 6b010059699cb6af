/*
 * Adds Hilt injection to a BottomSheetDialogFragment. The first attach wraps the host context with
 * this sheet and injects it once as a PostOptionsBottomSheet. From then on, getContext and the
 * inflater return the wrapped context. The FragmentComponentManager is created on the first
 * generatedComponent call and reused for every later call.
 */
package app.dalraro.comment;

import android.app.Activity;
import android.content.Context;
import android.content.ContextWrapper;
import android.os.Bundle;
import android.view.LayoutInflater;

import androidx.lifecycle.ViewModelProvider;

import com.google.android.material.bottomsheet.BottomSheetDialogFragment;

import app.misc.CoroutineUtils;
import dagger.hilt.android.internal.managers.FragmentComponentManager;
import dagger.hilt.android.internal.managers.ViewComponentManager;
import dagger.hilt.internal.GeneratedComponentManager;

public abstract class InjectableBottomSheetFragment extends BottomSheetDialogFragment implements GeneratedComponentManager {
    /**
     * Null before the first attach, so getContext returns null until then. Once set, it blocks any
     * further wrapping or injection.
     */
    public ContextWrapper componentContext;
    public volatile FragmentComponentManager componentManager;
    /**
     * Lock for the one-time creation of componentManager. Every thread that finds the manager null
     * synchronizes on it.
     */
    public final Object componentLock = new Object();
    public boolean injected = false;

    @Override
    public final Object generatedComponent() {
        if (componentManager == null) {
            synchronized (componentLock) {
                if (componentManager == null) {
                    componentManager = new FragmentComponentManager(this);
                }
            }
        }
        // The manager is built outside any attach step, so calling this before attach still yields
        // a component.
        return componentManager.generatedComponent();
    }

    @Override
    public Context getContext() {
        return componentContext;
    }

    @Override
    public LayoutInflater onGetLayoutInflater(Bundle savedInstanceState) {
        LayoutInflater cloneInContext = super.onGetLayoutInflater(savedInstanceState);
        // Dialog and sheet views inflated here get a context wrapped with this fragment, which
        // ties them to its component.
        return LayoutInflater.from(FragmentComponentManager.createContextWrapper(cloneInContext, this));
    }

    // Wraps the host context once and injects this fragment on first attach.
    public final void injectIfNeeded() {
        if (componentContext == null) {
            Context c = super.getContext();
            componentContext = FragmentComponentManager.createContextWrapper(c, this);
            if (!injected) {
                // The subclass must be a PostOptionsBottomSheet, and the component must implement
                // PostOptionsSheetInjector.
                injected = true;
                ((PostOptionsSheetInjector) generatedComponent()).inject((PostOptionsBottomSheet) this);
            }
        }
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        injectIfNeeded();
    }

    public void onAttach(Activity activity) {
        super.onAttach(activity);
        ContextWrapper contextWrapper = componentContext;
        // If the sheet is attached again, the new activity must match the one behind the wrapper.
        // The first attach has no wrapper, so the condition is true.
        CoroutineUtils.checkState(contextWrapper == null || FragmentComponentManager.findActivity(contextWrapper) == activity, "onAttach called multiple times with different Context! Hilt Fragments should not be retained.");
        // Whichever onAttach overload runs second finds componentContext set, so injection does
        // not happen twice.
        injectIfNeeded();
    }

    @Override
    public ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
        // Supplies createViewModelFactory's factory for this sheet as the default in place of the
        // Fragment one.
        return CoroutineUtils.createViewModelFactory(this);
    }
}
