/*
 * Base for the question fragment that injects its dependencies on attach. inject wraps the host
 * context once, then casts the result of d to QuestionFragmentInjector and calls injectFragment
 * with this fragment as a QuestionFragment. getContext and onGetLayoutInflater return wrapped
 * objects afterwards, and d creates componentManager on first use under componentLock.
 */
package app.quiz.ui;

import android.app.Activity;
import android.content.Context;
import android.content.ContextWrapper;
import android.os.Bundle;
import android.view.LayoutInflater;

import androidx.fragment.app.Fragment;

import app.misc.CoroutineUtils;

import androidx.lifecycle.ViewModelProvider;

public abstract class QuestionFragmentBase extends Fragment implements u.a.b.b {
    public ContextWrapper hiltContext;
    /**
     * volatile lets d skip the lock once the manager exists while still seeing it fully built.
     */
    public volatile u.a.a.c.c.e_2 componentManager;
    public final Object componentLock = new Object();
    public boolean injected = false;

    public QuestionFragmentBase(int layoutRes) {
        super(layoutRes);
    }

    @Override
    public final Object d() {
        if (componentManager == null) {
            synchronized (componentLock) {
                if (componentManager == null) {
                    componentManager = new u.a.a.c.c.e_2(this);
                }
            }
        }
        return componentManager.d();
    }

    public final void inject() {
        // A non-null hiltContext means injection already ran, so the two onAttach paths inject
        // only once.
        if (hiltContext == null) {
            hiltContext = new u.a.a.c.c.g(super.getContext(), this);
            if (!injected) {
                injected = true;
                ((QuestionFragmentInjector) this.d()).injectFragment((QuestionFragment) this);
            }
        }
    }

    @Override
    public Context getContext() {
        // Returns null before the fragment has attached.
        return this.hiltContext;
    }

    @Override
    public ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
        return CoroutineUtils.defaultViewModelFactory(this);
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        this.inject();
    }

    @Override
    public LayoutInflater onGetLayoutInflater(Bundle savedInstanceState) {
        LayoutInflater inflater = super.onGetLayoutInflater(savedInstanceState);
        return LayoutInflater.from(new u.a.a.c.c.g(inflater, this));
    }

    @Override
    public void onAttach(Activity activity) {
        super.onAttach(activity);
        ContextWrapper hiltContext = this.hiltContext;
        // Reached from within super.onAttach(context) when there is an activity. On the first
        // attach hiltContext is null, so the condition holds; a later attach must map
        // e_2.b(hiltContext) back to the same activity.
        CoroutineUtils.checkState(hiltContext == null || u.a.a.c.c.e_2.b(hiltContext) == activity,
                "onAttach called multiple times with different Context! Hilt Fragments should not be retained.");
        this.inject();
    }
}
