/*
 * Fragment base that builds its dependency component lazily and injects itself once on attach. d
 * creates the u.a.a.c.c.e_2 manager under double-checked locking and returns its d(). inject,
 * called from both onAttach overloads, wraps the context once and casts itself to
 * AgeCalculatorFragment for the injector, so every subclass must be one. getContext returns the
 * wrapper, so it is null until the first onAttach.
 */
package app.brivefen.ui;

import android.app.Activity;
import android.content.Context;
import android.content.ContextWrapper;
import android.os.Bundle;
import android.view.LayoutInflater;

import androidx.fragment.app.Fragment;

import app.misc.CoroutineUtils;

import com.pelvitec.soundsofplanetsandspace.ui.spaces.agecal.AgeCalculatorFragment;

import androidx.lifecycle.ViewModelProvider;

public abstract class InjectableFragment extends Fragment
        implements u.a.b.b {
    public ContextWrapper contextWrapper;
    /**
     * volatile so the unlocked read in d sees a fully built manager.
     */
    public volatile u.a.a.c.c.e_2 componentManager;
    public final Object componentLock = new Object();
    public boolean injected;

    public InjectableFragment() {
        this.injected = false;
    }

    public InjectableFragment(int contentLayoutId) {
        super(contentLayoutId);
        this.injected = false;
    }

    @Override
    public final Object d() {
        if (this.componentManager == null) {
            synchronized(this.componentLock) {
                if (this.componentManager == null) {
                    this.componentManager = new u.a.a.c.c.e_2(this);
                }
            }
        }
        return this.componentManager.d();
    }

    public final void inject() {
        // contextWrapper doubles as the run-once guard, so later onAttach calls skip wrapping and
        // injection.
        if (this.contextWrapper == null) {
            this.contextWrapper = new u.a.a.c.c.g(super.getContext(), this);
            if (!this.injected) {
                this.injected = true;
                ((AgeCalculatorFragmentInjector)this.d()).inject((AgeCalculatorFragment)this);
            }
        }
    }

    @Override
    public Context getContext() {
        return (Context)this.contextWrapper;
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
        // Views inflated for this fragment get an inflater built from a u.a.a.c.c.g around the
        // superclass inflater and this fragment.
        return LayoutInflater.from((Context)(new u.a.a.c.c.g(inflater, this)));
    }

    @Override
    public void onAttach(Activity activity) {
        super.onAttach(activity);
        // On a later attach, the activity behind the existing wrapper must be the one passed in;
        // the result and message go to CoroutineUtils.checkState.
        boolean sameContext = true;
        if (this.contextWrapper != null) {
            Activity attachedActivity = u.a.a.c.c.e_2.b(this.contextWrapper);
            if (attachedActivity != activity) {
                sameContext = false;
            }
        }

        CoroutineUtils.checkState(sameContext, "onAttach called multiple times with different Context! Hilt Fragments should not be retained.");
        this.inject();
    }
}
