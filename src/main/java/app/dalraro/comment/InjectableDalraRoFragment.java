/*
 * Gives DalraRoFragment the same attach-time setup as BaseFragment. The first attach wraps the
 * host context and injects once through the component, and afterward getContext and inflated views
 * see the wrapped context. generatedComponent creates the FragmentComponentManager lazily under
 * componentLock. injectIfNeeded treats a null componentContext as its first-attach test.
 */
package app.dalraro.comment;

import android.app.Activity;
import android.content.Context;
import android.content.ContextWrapper;
import android.os.Bundle;
import android.view.LayoutInflater;

import androidx.fragment.app.Fragment;
import androidx.lifecycle.ViewModelProvider;

import com.pelvitec.soundsofplanetsandspace.ui.dalraro.DalraRoFragment;

import app.misc.CoroutineUtils;
import dagger.hilt.android.internal.managers.FragmentComponentManager;
import dagger.hilt.android.internal.managers.ViewComponentManager;
import dagger.hilt.internal.GeneratedComponentManager;

/**
 * Hilt base for DalraRoFragment. It wraps the host context and injects the fragment through its
 * component.
 */
public abstract class InjectableDalraRoFragment extends Fragment implements GeneratedComponentManager {
  /**
   * Null until the first attach. getContext returns this field, so the fragment has no context
   * before onAttach.
   */
  public ContextWrapper componentContext;
  /**
   * Read without the lock first, so it must be volatile for the double-checked creation to publish
   * a fully built manager.
   */
  public volatile FragmentComponentManager componentManager;
  public final Object componentLock = new Object();
  /**
   * Set before the inject call, so the fragment is injected at most once.
   */
  public boolean injected = false;

  public InjectableDalraRoFragment() {
  }

  public InjectableDalraRoFragment(int contentLayoutId) {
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
    // Later calls skip the lock and reuse the same manager, so every caller gets the same
    // component.
    return componentManager.generatedComponent();
  }

  // Wraps the host context once and injects this fragment on first attach.
  public final void injectIfNeeded() {
    // The subclass must be a DalraRoFragment, and the component must implement
    // DalraRoFragmentInjector.
    if (componentContext == null) {
      Context parentContext = super.getContext();
      componentContext = FragmentComponentManager.createContextWrapper(parentContext, this);
      if (!injected) {
        injected = true;
        ((DalraRoFragmentInjector) generatedComponent()).injectDalraRoFragment((DalraRoFragment) this);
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
    // A repeat attach must come from the activity behind the existing wrapper. On the first attach
    // the wrapper is null, so the condition holds.
    CoroutineUtils.checkState(wrapper == null || FragmentComponentManager.findActivity(wrapper) == activity,
            "onAttach called multiple times with different Context! "
                    + "Hilt Fragments should not be retained.");
    // Called from both onAttach overloads. The second call sees componentContext already set and
    // returns at once.
    injectIfNeeded();
  }

  @Override
  public LayoutInflater onGetLayoutInflater(Bundle savedInstanceState) {
    LayoutInflater inflater = super.onGetLayoutInflater(savedInstanceState);
    // Wrapping the inflater's context with this fragment lets inflated views reach its component.
    return LayoutInflater.from(
            FragmentComponentManager.createContextWrapper(inflater, this));
  }

  @Override
  public ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
    // Replaces the Fragment default with the factory that createViewModelFactory builds from this
    // fragment.
    return CoroutineUtils.createViewModelFactory(this);
  }
}
