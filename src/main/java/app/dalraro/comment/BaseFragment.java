/*
 * Attaches Hilt injection to a plain Fragment. On first attach it wraps the host context with this
 * fragment and injects the fragment, and from then on getContext and the layout inflater both
 * expose that wrapped context. generatedComponent builds the component manager lazily and
 * injection goes through it. The componentContext field also serves as the first-attach marker.
 */
package app.dalraro.comment;

import android.app.Activity;
import android.content.Context;
import android.content.ContextWrapper;
import android.os.Bundle;
import android.view.LayoutInflater;

import androidx.fragment.app.Fragment;
import androidx.lifecycle.ViewModelProvider;

import com.pelvitec.soundsofplanetsandspace.ui.dalraro.DalraRoDetailsFragment;

import app.misc.CoroutineUtils;
import dagger.hilt.android.internal.managers.FragmentComponentManager;
import dagger.hilt.android.internal.managers.ViewComponentManager;
import dagger.hilt.internal.GeneratedComponentManager;

/**
 * Hilt base for DalraRoDetailsFragment. It wraps the host context and injects the fragment
 * through its component.
 */
public abstract class BaseFragment extends Fragment implements GeneratedComponentManager {
  /**
   * Null until the first attach, so getContext reports no context before onAttach has run.
   */
  public ContextWrapper componentContext;
  /**
   * volatile together with componentLock lets generatedComponent's double-checked creation build a
   * single manager even when two threads race.
   */
  public volatile FragmentComponentManager componentManager;
  public final Object componentLock = new Object();
  /**
   * Set just before injecting, so injectIfNeeded injects at most once.
   */
  public boolean injected = false;

  public BaseFragment() {
  }

  public BaseFragment(int contentLayoutId) {
    super(contentLayoutId);
  }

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

  // Wraps the host context once and injects this fragment on first attach.
  public final void injectIfNeeded() {
    // The subclass must be a DalraRoDetailsFragment, and the component must implement
    // DalraRoDetailsInjector.
    if (componentContext == null) {
      Context parentContext = super.getContext();
      componentContext = FragmentComponentManager.createContextWrapper(parentContext, this);
      if (!injected) {
        injected = true;
        ((DalraRoDetailsInjector) generatedComponent()).injectDetailsFragment((DalraRoDetailsFragment) this);
      }
    }
  }

  @Override
  public Context getContext() {
    return componentContext;
  }

  @Override
  public void onAttach(Context context) {
    super.onAttach(context);
    injectIfNeeded();
  }

  @Override
  public void onAttach(Activity activity) {
    super.onAttach(activity);
    ContextWrapper wrapper = componentContext;
    // On a repeat attach, the activity found behind the existing wrapper must be the new activity.
    // On the first attach the wrapper is null and the condition holds.
    CoroutineUtils.checkState(wrapper == null || FragmentComponentManager.findActivity(wrapper) == activity,
            "onAttach called multiple times with different Context! "
                    + "Hilt Fragments should not be retained.");
    // Both onAttach overloads call this. Whichever runs second finds componentContext set and does
    // nothing.
    injectIfNeeded();
  }

  @Override
  public LayoutInflater onGetLayoutInflater(Bundle savedInstanceState) {
    LayoutInflater inflater = super.onGetLayoutInflater(savedInstanceState);
    // Views inflated here get a context wrapped with this fragment, so they can reach its
    // component.
    return LayoutInflater.from(
            FragmentComponentManager.createContextWrapper(inflater, this));
  }

  @Override
  public ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
    // Replaces the Fragment default with the factory createViewModelFactory builds from this
    // fragment.
    return CoroutineUtils.createViewModelFactory(this);
  }
}
