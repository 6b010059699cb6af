/*
 * Injects the planet detail screen when it is attached. It wraps the host context, passes itself
 * as a PlanetDetailFragment to the object from d(), and afterwards returns that wrapper from
 * getContext and uses it for layout inflation. Injection runs once, on the first attach, guarded
 * by the null componentContext and the injected flag. checkState rejects a later attach to a
 * different activity. The object behind d() is created lazily under componentLock.
 */
package app.ixradex;

import android.app.Activity;
import android.content.Context;
import android.content.ContextWrapper;
import android.os.Bundle;
import android.view.LayoutInflater;

import androidx.fragment.app.Fragment;

import app.misc.CoroutineUtils;

import com.pelvitec.soundsofplanetsandspace.ui.ixradex.PlanetDetailFragment;

import androidx.lifecycle.ViewModelProvider;

import u.a.a.c.c.g;

public abstract class BasePlanetDetailFragment extends Fragment implements u.a.b.b {
    public BasePlanetDetailFragment() {
        super();
    }

    public volatile u.a.a.c.c.e_2 componentManager;

    public final Object componentLock = new Object();

    // Creates the component manager once, with double-checked locking.
    @Override public final Object d() {
        if (componentManager == null) {
            synchronized (componentLock) {
                if (componentManager == null) {
                    componentManager = new u.a.a.c.c.e_2(this);
                }
            }
        }
        return componentManager.d();
    }

    /**
     * Passes a layout resource id to Fragment, which inflates it in onCreateView; the no-argument
     * constructor leaves the view to the subclass.
     */
    public BasePlanetDetailFragment(int id) {
        super(id);
    }

    /**
     * Null until inject runs, so getContext yields null before attach.
     */
    public ContextWrapper componentContext;

    public boolean injected = false;

    public final void inject() {
        if (componentContext == null) {
            Context parentContext = super.getContext();
            componentContext = new u.a.a.c.c.g(parentContext, this);

            // The concrete class must be PlanetDetailFragment and the object from d() must
            // implement PlanetDetailInjector, or the casts throw ClassCastException.
            if (!injected) {
                injected = true;
                ((PlanetDetailInjector) d()).inject((PlanetDetailFragment) this);
            }
        }
    }

    @Override public Context getContext() {
        return componentContext;
    }

    @Override public ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
        return CoroutineUtils.hiltViewModelFactory(this);
    }

    @Override
    public void onAttach(Context context) {
        // For an activity host, AndroidX already calls onAttach(Activity) from here, which runs
        // inject first; this call then finds componentContext set and returns.
        super.onAttach(context);
        inject();
    }

    @Override
    public LayoutInflater onGetLayoutInflater(Bundle savedInstanceState) {
        LayoutInflater inflater = super.onGetLayoutInflater(savedInstanceState);
        // The returned inflater carries the wrapper as its context, so inflated views see it.
        return LayoutInflater.from(new g(inflater, this));
    }

    @Override
    public void onAttach(Activity activity) {
        super.onAttach(activity);
        // Holds on the first attach, or when e_2.b of the stored wrapper is the same activity
        // object as the one being attached.
        CoroutineUtils.checkState(
                componentContext == null || u.a.a.c.c.e_2.b(componentContext) == activity,
                "onAttach called multiple times with different Context! "
                        + "Hilt Fragments should not be retained.");
        inject();
    }
}
