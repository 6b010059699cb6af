// Stands in for dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories.InternalFactoryFactory
// (5-argument form): makes an activity's or fragment's default view-model factory, which creates the
// component's view models (keys) and hands the others to the one default factory of the set, if any.
package u.a.a.c.b;

import android.app.Application;
import android.os.Bundle;

import androidx.activity.ComponentActivity;
import androidx.fragment.app.Fragment;
import androidx.lifecycle.SavedStateViewModelFactory;
import androidx.lifecycle.ViewModelProvider;
import androidx.savedstate.SavedStateRegistryOwner;

import java.util.Set;

public final class c {

    private final Application application;
    private final Set<String> keySet;
    private final u.a.a.c.a.e_2 viewModelComponentBuilder;
    private final ViewModelProvider.Factory defaultActivityFactory;
    private final ViewModelProvider.Factory defaultFragmentFactory;

    public c(Application application, Set<String> keySet, u.a.a.c.a.e_2 viewModelComponentBuilder,
            Set<? extends ViewModelProvider.Factory> defaultActivityFactorySet,
            Set<? extends ViewModelProvider.Factory> defaultFragmentFactorySet) {
        this.application = application;
        this.keySet = keySet;
        this.viewModelComponentBuilder = viewModelComponentBuilder;
        this.defaultActivityFactory = getFactoryFromSet(defaultActivityFactorySet);
        this.defaultFragmentFactory = getFactoryFromSet(defaultFragmentFactorySet);
    }

    public d fromActivity(ComponentActivity activity) {
        return getHiltViewModelFactory(activity,
                activity.getIntent() != null ? activity.getIntent().getExtras() : null, defaultActivityFactory);
    }

    public d fromFragment(Fragment fragment) {
        return getHiltViewModelFactory(fragment, fragment.getArguments(), defaultFragmentFactory);
    }

    private d getHiltViewModelFactory(SavedStateRegistryOwner owner, Bundle defaultArgs,
            ViewModelProvider.Factory extensionDelegate) {
        ViewModelProvider.Factory delegate = extensionDelegate == null
                ? new SavedStateViewModelFactory(application, owner, defaultArgs)
                : extensionDelegate;
        return new d(owner, defaultArgs, keySet, delegate, viewModelComponentBuilder);
    }

    private static ViewModelProvider.Factory getFactoryFromSet(Set<? extends ViewModelProvider.Factory> set) {
        if (set.isEmpty()) {
            return null;
        }
        if (set.size() > 1) {
            throw new IllegalStateException("At most one default view model factory is expected. Found " + set);
        }
        ViewModelProvider.Factory factory = set.iterator().next();
        if (factory == null) {
            throw new IllegalStateException("Default view model factory must not be null.");
        }
        return factory;
    }
}
