/* Stand-in for the obfuscated name of androidx.lifecycle.SavedStateViewModelFactory (a final class, so a factory
   that hands every create on to a real SavedStateViewModelFactory built from the same arguments). */
package t.s;

import android.app.Application;
import android.os.Bundle;

import androidx.lifecycle.SavedStateViewModelFactory;
import androidx.lifecycle.ViewModel;
import androidx.savedstate.SavedStateRegistryOwner;

public final class o0 implements u0.b {
    private final SavedStateViewModelFactory factory;

    public o0(Application application, SavedStateRegistryOwner owner, Bundle defaultArgs) {
        this.factory = new SavedStateViewModelFactory(application, owner, defaultArgs);
    }

    public <T extends ViewModel> T create(String key, Class<T> modelClass) {
        return factory.create(key, modelClass);
    }

    @Override
    public <T extends ViewModel> T create(Class<T> modelClass) {
        return factory.create(modelClass);
    }
}
