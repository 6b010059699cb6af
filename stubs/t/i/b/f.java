/* Stand-in for an R8-merged holder of AndroidX Kotlin extension helpers: t is
   FragmentViewModelLazyKt.createViewModelLazy, E is ViewModelKt.getViewModelScope. */
package t.i.b;

import androidx.fragment.app.Fragment;
import androidx.lifecycle.ViewModel;
import androidx.lifecycle.ViewModelKt;
import androidx.lifecycle.ViewModelProvider;

import kotlin.jvm.functions.Function0;
import kotlin.reflect.KClass;

import n.a.i0;

public final class f {
    private f() {
    }

    /** createViewModelLazy(fragment, viewModelClass, storeProducer, factoryProducer): a null factory producer means
        the fragment's default factory. */
    public static y.d t(Fragment fragment, KClass<?> viewModelClass, Function0<?> storeProducer, Function0<?> factoryProducer) {
        Function0<?> factory = factoryProducer;
        if (factory == null) {
            factory = (Function0<ViewModelProvider.Factory>) fragment::getDefaultViewModelProviderFactory;
        }
        return new t.s.t0<>(viewModelClass, storeProducer, factory);
    }

    /** getViewModelScope */
    public static i0 E(ViewModel viewModel) {
        return i0.of(ViewModelKt.getViewModelScope(viewModel));
    }
}
