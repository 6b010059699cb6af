/*
 * Base fragment that builds a component manager on first use, wraps the host context when
 * attached, and injects the concrete MelneViaFragment at most once. Either onAttach overload calls
 * inject. inject stores a g wrapper around the attach context, then casts the manager's d() result
 * to MelneViaInjector and hands it this fragment. After that, getContext and the layout inflater
 * both expose the wrapped context. Any subclass must be a MelneViaFragment, or the cast in inject
 * fails.
 */
package app.melnevia;

import android.app.Activity;
import android.content.Context;
import android.content.ContextWrapper;
import android.os.Bundle;
import android.view.LayoutInflater;

import androidx.fragment.app.Fragment;

import app.misc.CoroutineUtils;

import com.pelvitec.soundsofplanetsandspace.ui.spaces.club.MelneViaFragment;

import androidx.lifecycle.ViewModelProvider;

import u.a.a.c.c.e_2;
import u.a.a.c.c.g;

public abstract class MelneViaFragmentBase extends Fragment implements u.a.b.b {

    public ContextWrapper componentContext;
    public volatile e_2 componentManager;
    public final Object componentLock = new Object();
    public boolean injected = false;

    public MelneViaFragmentBase() {
    }

    public MelneViaFragmentBase(int contentLayoutId) {
        super(contentLayoutId);
    }

    @Override
    public final Object d() {
        // Double-checked locking: the volatile field lets the unlocked check see a manager
        // published by another thread, and the second check under the lock stops two racing
        // callers from each creating one.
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
        if (this.componentContext == null) {
            Context context = super.getContext();
            this.componentContext = new g(context, this);
            // componentContext is the once-only gate, and injected adds a second guard so
            // injection cannot run twice even if the wrapper is rebuilt.
            if (!this.injected) {
                this.injected = true;
                ((MelneViaInjector) d()).injectMelneViaFragment(((MelneViaFragment) this));
            }
        }
    }

    /**
     * Returns null until the first attach, because componentContext is only assigned in inject.
     */
    public Context getContext() {
        return this.componentContext;
    }

    public LayoutInflater onGetLayoutInflater(Bundle savedInstanceState) {
        LayoutInflater inflater = super.onGetLayoutInflater(savedInstanceState);
        return LayoutInflater.from((new g(inflater, this)));
    }

    public void onAttach(Activity activity) {
        super.onAttach(activity);
        ContextWrapper wrappedContext = this.componentContext;
        // On a repeat attach, the stored wrapper, passed through e_2.b, must match the new
        // activity. A first attach, with no wrapper yet, passes unconditionally.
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
