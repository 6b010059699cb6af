/*
 * Base dialog fragment that creates a per-fragment component on first use and feeds this fragment
 * to it on first attach. Both onAttach overloads call injectIfNecessary. That method builds a
 * u.a.a.c.c.g from the host context and this fragment, and keeps it as componentContext. On its
 * first run it also passes this fragment, cast to BenefitsDialogFragment, to the
 * BenefitsDialogEntryPoint obtained from d(). getContext then answers with componentContext, and
 * onGetLayoutInflater wraps the inflater in the same kind of object.
 */
package app.ui.purchase;

import android.app.Activity;
import android.content.Context;
import android.content.ContextWrapper;
import android.os.Bundle;
import android.view.LayoutInflater;

import app.misc.CoroutineUtils;

import androidx.lifecycle.ViewModelProvider;

public abstract class HiltBaseDialogFragment extends t.n.b.l implements u.a.b.b {
    public ContextWrapper componentContext;

    /**
     * Volatile so that the unlocked first check in d() never sees a partly constructed instance;
     * it is only assigned while holding componentLock.
     */
    public volatile u.a.a.c.c.e_2 componentManager;

    public final java.lang.Object componentLock = new java.lang.Object();

    public boolean injected = false;

    public HiltBaseDialogFragment() {
        super();
    }

    @java.lang.Override()
    public final java.lang.Object d() {
        if (componentManager == null) {
            synchronized (componentLock) {
                if (componentManager == null) {
                    componentManager = new u.a.a.c.c.e_2(this);
                }
            }
        }
        return componentManager.d();
    }

    @java.lang.Override()
    public android.content.Context getContext() {
        // Returns null until onAttach has run injectIfNecessary, instead of the superclass
        // context.
        return componentContext;
    }

    @org.jetbrains.annotations.NotNull()
    @java.lang.Override()
    public ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
        return CoroutineUtils.defaultViewModelFactory(this);
    }

    public final void injectIfNecessary() {
        if (componentContext == null) {
            // super.getContext() is needed because this class's getContext would return the
            // still-null componentContext.
            Context context = super.getContext();
            componentContext = new u.a.a.c.c.g(context, this);
            if (!injected) {
                // The flag is set before inject runs, so a throwing inject is not retried on a
                // later attach; the result of d() must implement BenefitsDialogEntryPoint for the
                // cast to succeed.
                injected = true;
                ((BenefitsDialogEntryPoint) d()).inject((BenefitsDialogFragment) this);
            }
        }
    }

    @java.lang.Override()
    public void onAttach(@org.jetbrains.annotations.NotNull()
    android.content.Context context) {
        super.onAttach(context);
        injectIfNecessary();
    }

    @java.lang.Override()
    public void onAttach(@org.jetbrains.annotations.NotNull()
    android.app.Activity activity) {
        super.onAttach(activity);
        ContextWrapper context = this.componentContext;
        // A first attach passes because componentContext is still null; a later attach passes only
        // when e_2.b of the stored wrapper is the same activity instance.
        CoroutineUtils.checkState(context == null || u.a.a.c.c.e_2.b(context) == activity,
                "onAttach called multiple times with different Context! Hilt Fragments should not be retained.");
        injectIfNecessary();
    }

    @org.jetbrains.annotations.NotNull()
    @java.lang.Override()
    public android.view.LayoutInflater onGetLayoutInflater(@org.jetbrains.annotations.Nullable()
    android.os.Bundle savedInstanceState) {
        LayoutInflater inflater = super.onGetLayoutInflater(savedInstanceState);
        // Each call builds a new u.a.a.c.c.g around the superclass inflater, so inflated views see
        // that object rather than the raw host context.
        return LayoutInflater.from(new u.a.a.c.c.g(inflater, this));
    }
}
