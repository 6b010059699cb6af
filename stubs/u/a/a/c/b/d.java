// Stands in for dagger.hilt.android.internal.lifecycle.HiltViewModelFactory: view models whose class is in
// the key set come from a new view-model component's map (b = ViewModelFactoriesEntryPoint), each with its
// SavedStateHandle; any other class goes to the delegate factory.
package u.a.a.c.b;

import android.os.Bundle;

import androidx.lifecycle.AbstractSavedStateViewModelFactory;
import androidx.lifecycle.SavedStateHandle;
import androidx.lifecycle.ViewModel;
import androidx.lifecycle.ViewModelProvider;
import androidx.savedstate.SavedStateRegistryOwner;

import java.util.Map;
import java.util.Set;

import javax.inject.Provider;

public final class d implements ViewModelProvider.Factory {

    public interface b {
        Map<String, ? extends Provider<? extends ViewModel>> getHiltViewModelMap();
    }

    private final Set<String> hiltViewModelKeys;
    private final ViewModelProvider.Factory delegateFactory;
    private final AbstractSavedStateViewModelFactory hiltViewModelFactory;

    public d(SavedStateRegistryOwner owner, Bundle defaultArgs, Set<String> hiltViewModelKeys,
            ViewModelProvider.Factory delegateFactory, u.a.a.c.a.e_2 viewModelComponentBuilder) {
        this.hiltViewModelKeys = hiltViewModelKeys;
        this.delegateFactory = delegateFactory;
        this.hiltViewModelFactory = new AbstractSavedStateViewModelFactory(owner, defaultArgs) {
            @Override
            @SuppressWarnings("unchecked")
            protected <T extends ViewModel> T create(String key, Class<T> modelClass, SavedStateHandle handle) {
                Object component = viewModelComponentBuilder.savedStateHandle(handle).build();
                Provider<? extends ViewModel> provider = ((b) component).getHiltViewModelMap().get(modelClass.getName());
                if (provider == null) {
                    throw new IllegalStateException("Expected the @HiltViewModel-annotated class '" + modelClass.getName()
                            + "' to be available in the multi-binding of @HiltViewModelMap but none was found.");
                }
                return (T) provider.get();
            }
        };
    }

    @Override
    public <T extends ViewModel> T create(Class<T> modelClass) {
        if (hiltViewModelKeys.contains(modelClass.getName())) {
            return hiltViewModelFactory.create(modelClass);
        }
        return delegateFactory.create(modelClass);
    }
}
