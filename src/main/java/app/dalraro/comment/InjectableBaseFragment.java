/*
 * Adds Hilt field injection to a CommentShimmerFragment subclass. On first attach it wraps the
 * host context with this fragment and then injects it once through CommentsFragmentInjector on the
 * generated component. generatedComponent creates the FragmentComponentManager lazily with
 * double-checked locking. After attach, both getContext and the layout inflater hand out the
 * wrapped context.
 */
package app.dalraro.comment;

import android.app.Activity;
import android.content.Context;
import android.content.ContextWrapper;
import android.os.Bundle;
import android.view.LayoutInflater;

import androidx.lifecycle.ViewModelProvider;

import app.glide.CommentShimmerFragment;
import app.misc.CoroutineUtils;
import dagger.hilt.android.internal.managers.FragmentComponentManager;
import dagger.hilt.android.internal.managers.ViewComponentManager;
import dagger.hilt.internal.GeneratedComponentManager;

public abstract class InjectableBaseFragment extends CommentShimmerFragment implements GeneratedComponentManager {
    /**
     * Null before the first attach. Its null check is what makes injectIfNeeded do its work only
     * once.
     */
    public ContextWrapper componentContext;
    /**
     * volatile so the unlocked first read in generatedComponent sees a manager that another thread
     * has fully built.
     */
    public volatile FragmentComponentManager componentManager;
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
        return componentManager.generatedComponent();
    }

    @Override
    public Context getContext() {
        // Returns the wrapped context, not the host's, so callers get this fragment's component
        // context, or null before attach.
        return componentContext;
    }

    @Override
    public LayoutInflater onGetLayoutInflater(Bundle savedInstanceState) {
        LayoutInflater cloneInContext = super.onGetLayoutInflater(savedInstanceState);
        return LayoutInflater.from(FragmentComponentManager.createContextWrapper(cloneInContext, this));
    }

    // Wraps the host context once and injects this fragment on first attach.
    public final void injectIfNeeded() {
        if (componentContext == null) {
            Context c = super.getContext();
            componentContext = FragmentComponentManager.createContextWrapper(c, this);
            if (!injected) {
                // The component must implement CommentsFragmentInjector and this object must be a
                // CommentFragment, or the casts on the next line throw ClassCastException.
                injected = true;
                ((CommentsFragmentInjector) generatedComponent()).injectCommentsFragment((CommentFragment) this);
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
        // A first attach always satisfies this condition, because no wrapper exists yet. Later
        // attaches must come from the activity that the wrapper was built on.
        CoroutineUtils.checkState(contextWrapper == null || FragmentComponentManager.findActivity(contextWrapper) == activity, "onAttach called multiple times with different Context! Hilt Fragments should not be retained.");
        injectIfNeeded();
    }

    @Override
    public ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
        // ViewModels obtained without an explicit factory are created by the factory that
        // createViewModelFactory builds for this fragment.
        return CoroutineUtils.createViewModelFactory(this);
    }
}
