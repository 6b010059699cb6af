/*
 * Hilt base for the media detail fragment. It lazily creates a single component manager, wraps the
 * host context so dependency lookups resolve through that component, and injects the concrete
 * fragment the first time it attaches. Both onAttach overloads end in injectIfNeeded, and
 * onGetLayoutInflater wraps the inflater too so views get the component context. getContext hands
 * back the wrapper, which stays null until attachment.
 */
package app.ui.media.internal;

import android.app.Activity;
import android.content.Context;
import android.content.ContextWrapper;
import android.os.Bundle;
import android.view.LayoutInflater;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;
import androidx.lifecycle.ViewModelProvider;

import app.misc.CoroutineUtils;

import com.pelvitec.soundsofplanetsandspace.ui.media.MediaViewFragment;

import dagger.hilt.android.internal.managers.FragmentComponentManager;
import dagger.hilt.android.internal.managers.ViewComponentManager;
import dagger.hilt.internal.GeneratedComponentManager;

public abstract class MediaViewFragmentBase extends Fragment implements GeneratedComponentManager {
    /**
     * Context wrapper created on first attach; getContext returns it unchanged, so it is null
     * before that.
     */
    public ContextWrapper componentContext;
    public volatile FragmentComponentManager componentManager;
    public final Object componentLock = new Object();
    public boolean injected = false;

    public MediaViewFragmentBase() {
    }

    public MediaViewFragmentBase(int layoutResId) {
        super(layoutResId);
    }

    @Override
    public final Object generatedComponent() {
        // The volatile read skips the lock once the manager exists, and the second check inside
        // the lock stops two threads from each creating one.
        if (componentManager == null) {
            synchronized (componentLock) {
                if (componentManager == null) {
                    componentManager = new FragmentComponentManager(this);
                }
            }
        }
        
        return componentManager.generatedComponent();
    }

    /**
     * Wraps the base context once and injects this fragment the first time.
     */
    public final void injectIfNeeded() {
        // Reattaching to the same activity reuses the wrapper, while the injected flag separately
        // keeps injection to a single run for this instance.
        if (componentContext == null) {
            Context baseContext = super.getContext();
            componentContext = FragmentComponentManager.createContextWrapper(baseContext, this);
            if (!injected) {
                injected = true;
                // The casts require the generated component to implement MediaViewFragmentInjector
                // and this object to be a MediaViewFragment, or they throw.
                MediaViewFragmentInjector injector = (MediaViewFragmentInjector) generatedComponent();
                injector.injectMediaViewFragment((MediaViewFragment) this);
            }
        }
    }

    @Override
    public Context getContext() {
        return componentContext;
    }

    @Override
    public ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
        return CoroutineUtils.defaultViewModelFactory(this);
    }

    @Override
    public void onAttach(@NonNull Context context) {
        super.onAttach(context);
        injectIfNeeded();
    }

    @NonNull
    @Override
    public LayoutInflater onGetLayoutInflater(@Nullable Bundle savedInstanceState) {
        LayoutInflater inflater = super.onGetLayoutInflater(savedInstanceState);
        return LayoutInflater.from(FragmentComponentManager.createContextWrapper(inflater, this));
    }

    @SuppressWarnings("deprecation")
    @Override
    public void onAttach(Activity activity) {
        super.onAttach(activity);
        // After the first attach, any further attach must come from the same activity the wrapper
        // was built around, otherwise this check fails.
        CoroutineUtils.checkState(
                componentContext == null || FragmentComponentManager.findActivity(componentContext) == activity,
                "onAttach called multiple times with different Context! "
                        + "Hilt Fragments should not be retained.");
        injectIfNeeded();
    }
}
