/*
 * Base for the quiz start fragment that runs its dependency injection when the fragment attaches.
 * On first attach, inject wraps the host context, casts the object returned by d to
 * QuizStartInjector and injects this fragment as a QuizStartFragment. After that, getContext and
 * the layout inflater hand out wrapped forms. d builds componentManager lazily, once per fragment.
 */
package app.quiz.ui;

import android.app.Activity;
import android.content.Context;
import android.content.ContextWrapper;
import android.os.Bundle;
import android.view.LayoutInflater;

import androidx.fragment.app.Fragment;

import app.misc.CoroutineUtils;

import com.pelvitec.soundsofplanetsandspace.ui.spaces.quiz.QuizStartFragment;

import androidx.lifecycle.ViewModelProvider;

public abstract class HiltQuizStartFragmentBase extends Fragment implements u.a.b.b {
    public ContextWrapper hiltContext;
    /**
     * volatile so that the unlocked null check in d sees a manager fully built by another thread
     * before it uses it.
     */
    public volatile u.a.a.c.c.e_2 componentManager;
    public final Object componentLock = new Object();
    public boolean injected = false;

    public HiltQuizStartFragmentBase() {
        super();
    }

    public HiltQuizStartFragmentBase(int layoutRes) {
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
        // hiltContext doubles as the attached flag: once it is set, later calls return at once, so
        // injection happens on the first attach only.
        if (hiltContext == null) {
            hiltContext = new u.a.a.c.c.g(super.getContext(), this);
            if (!injected) {
                injected = true;
                ((QuizStartInjector) this.d()).inject((QuizStartFragment) this);
            }
        }
    }

    @Override
    public Context getContext() {
        // Null until the first onAttach has run inject.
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
        // Every inflater this fragment hands out is rebuilt over a new g made from the platform
        // inflater and this fragment.
        return LayoutInflater.from(new u.a.a.c.c.g(inflater, this));
    }

    @Override
    public void onAttach(Activity activity) {
        super.onAttach(activity);
        // AndroidX Fragment.onAttach(Context) calls this overload when there is a host activity.
        // On a first attach this check therefore runs while hiltContext is still null and the
        // condition holds. On a later attach it compares e_2.b(hiltContext) with the new activity.
        ContextWrapper hiltContext = this.hiltContext;
        CoroutineUtils.checkState(hiltContext == null || u.a.a.c.c.e_2.b(hiltContext) == activity,
                "onAttach called multiple times with different Context! Hilt Fragments should not be retained.");
        this.inject();
    }
}
