// Stands in for androidx.hilt.lifecycle.HiltViewModelFactory: view models whose class name is in the map come
// from its providers, each with a SavedStateHandle registered on the owner; other classes go to the delegate
// (the SavedStateViewModelFactory).
package t.p.a;

import android.os.Bundle;

import androidx.lifecycle.AbstractSavedStateViewModelFactory;
import androidx.lifecycle.SavedStateHandle;
import androidx.lifecycle.ViewModel;
import androidx.lifecycle.ViewModelProvider;
import androidx.savedstate.SavedStateRegistryOwner;

import java.util.Map;

import javax.inject.Provider;

public final class a implements ViewModelProvider.Factory {

    private final ViewModelProvider.Factory delegateFactory;
    private final AbstractSavedStateViewModelFactory hiltViewModelFactory;
    private final Map<String, ? extends Provider<? extends ViewModel>> viewModelProviders;

    public a(SavedStateRegistryOwner owner, Bundle defaultArgs, ViewModelProvider.Factory delegateFactory,
            Map<String, ? extends Provider<? extends ViewModel>> viewModelProviders) {
        this.viewModelProviders = viewModelProviders;
        this.delegateFactory = delegateFactory;
        this.hiltViewModelFactory = new AbstractSavedStateViewModelFactory(owner, defaultArgs) {
            @Override
            @SuppressWarnings("unchecked")
            protected <T extends ViewModel> T create(String key, Class<T> modelClass, SavedStateHandle handle) {
                Provider<? extends ViewModel> provider = viewModelProviders.get(modelClass.getName());
                if (provider == null) {
                    throw new IllegalStateException("View model with class " + modelClass.getName() + " not found");
                }
                // The SavedStateHandle made for this model is never passed on: provider.get()
                // builds the model with no handle, unlike Hilt's factory, whose assisted factory
                // is given the handle.
                return (T) provider.get();
            }
        };
    }

    @Override
    public <T extends ViewModel> T create(Class<T> modelClass) {
        if (viewModelProviders.containsKey(modelClass.getName())) {
            return hiltViewModelFactory.create(modelClass);
        }
        return delegateFactory.create(modelClass);
    }
}
