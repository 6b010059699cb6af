/* Stand-in for the obfuscated name of androidx.lifecycle.ViewModelProvider: a(class) is get(class); b is the
   Factory interface (the return type of the project's getDefaultViewModelProviderFactory overrides), and
   b.of(factory) gives a real factory that type. */
package t.s;

import androidx.lifecycle.ViewModel;
import androidx.lifecycle.ViewModelProvider;
import androidx.lifecycle.ViewModelStoreOwner;

public class u0 extends ViewModelProvider {
    public u0(ViewModelStoreOwner owner) {
        super(owner);
    }

    public u0(ViewModelStoreOwner owner, ViewModelProvider.Factory factory) {
        super(owner, factory);
    }

    /** get */
    public <T extends ViewModel> T a(Class<T> modelClass) {
        return get(modelClass);
    }

    /** ViewModelProvider.Factory */
    public interface b extends androidx.lifecycle.ViewModelProvider.Factory {
        static b of(ViewModelProvider.Factory factory) {
            if (factory instanceof b) {
                return (b) factory;
            }
            return new b() {
                @Override
                public <T extends ViewModel> T create(Class<T> modelClass) {
                    return factory.create(modelClass);
                }
            };
        }
    }
}
