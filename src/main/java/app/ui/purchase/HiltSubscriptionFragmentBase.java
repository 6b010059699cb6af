/*
 * Base fragment for the purchase-subscription screen; it repeats HiltBaseDialogFragment's setup on
 * a plain Fragment. On the first attach, injectIfNecessary creates a u.a.a.c.c.g from the host
 * context and this fragment and keeps it as componentContext. It then passes this fragment, cast
 * to PurchaseSubscriptionFragment, to the SubscriptionFragmentEntryPoint returned by d(). d()
 * creates its u.a.a.c.c.e_2 at most once, using double-checked locking on componentLock.
 * getContext returns componentContext, and onGetLayoutInflater builds inflaters over a new
 * u.a.a.c.c.g.
 */
package app.ui.purchase;

import android.app.Activity;
import android.content.Context;
import android.content.ContextWrapper;
import android.os.Bundle;
import android.view.LayoutInflater;

import androidx.fragment.app.Fragment;

import app.misc.CoroutineUtils;

import com.pelvitec.soundsofplanetsandspace.ui.spaces.purchase.PurchaseSubscriptionFragment;

import androidx.lifecycle.ViewModelProvider;

public abstract class HiltSubscriptionFragmentBase extends Fragment implements u.a.b.b {
    public ContextWrapper componentContext;

    /**
     * Read without the lock on the fast path of d(); volatile makes the instance assigned under
     * componentLock fully visible to that read.
     */
    public volatile u.a.a.c.c.e_2 componentManager;

    public final java.lang.Object componentLock = new java.lang.Object();

    public boolean injected = false;

    public HiltSubscriptionFragmentBase() {
        super();
    }

    /**
     * Passes a layout resource id to Fragment, whose default onCreateView inflates it.
     */
    public HiltSubscriptionFragmentBase(int contentLayoutId) {
        super(contentLayoutId);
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
        // Null before the first attach, so code that runs earlier than onAttach gets null and not
        // the activity.
        return componentContext;
    }

    @org.jetbrains.annotations.NotNull()
    @java.lang.Override()
    public ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
        return CoroutineUtils.defaultViewModelFactory(this);
    }

    public final void injectIfNecessary() {
        if (componentContext == null) {
            // super.getContext() is required here; this class's own override would return
            // componentContext, which is still null at this point.
            Context context = super.getContext();
            componentContext = new u.a.a.c.c.g(context, this);
            // The flag is raised before inject, so a throwing inject is not attempted again; any
            // subclass other than PurchaseSubscriptionFragment fails the cast.
            if (!injected) {
                injected = true;
                ((SubscriptionFragmentEntryPoint) d()).inject((PurchaseSubscriptionFragment) this);
            }
        }
    }

    @java.lang.Override()
    public void onAttach(@org.jetbrains.annotations.NotNull()
    android.content.Context context) {
        super.onAttach(context);
        // If both onAttach overloads run for one attach, only the first call creates
        // componentContext; the second finds it set and does nothing.
        injectIfNecessary();
    }

    @java.lang.Override()
    public void onAttach(@org.jetbrains.annotations.NotNull()
    android.app.Activity activity) {
        super.onAttach(activity);
        ContextWrapper context = componentContext;
        // The condition is false only on a repeat attach where e_2.b of the stored wrapper differs
        // from the new activity.
        CoroutineUtils.checkState(context == null || u.a.a.c.c.e_2.b(context) == activity,
                "onAttach called multiple times with different Context! Hilt Fragments should not be retained.");
        injectIfNecessary();
    }

    @org.jetbrains.annotations.NotNull()
    @java.lang.Override()
    public android.view.LayoutInflater onGetLayoutInflater(@org.jetbrains.annotations.Nullable()
    android.os.Bundle savedInstanceState) {
        LayoutInflater inflater = super.onGetLayoutInflater(savedInstanceState);
        return LayoutInflater.from(new u.a.a.c.c.g(inflater, this));
    }
}
