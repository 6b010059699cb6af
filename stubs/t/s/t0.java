/* Stand-in for the obfuscated name of androidx.lifecycle.ViewModelLazy (a final class, so a y.d that hands on to a
   real ViewModelLazy built from the same view model class, store producer and factory producer). */
package t.s;

import androidx.lifecycle.ViewModelLazy;

import kotlin.jvm.functions.Function0;
import kotlin.reflect.KClass;

@SuppressWarnings({"rawtypes", "unchecked"})
public final class t0<VM> implements y.d<VM> {
    private final ViewModelLazy lazy;

    public t0(KClass<?> viewModelClass, Function0<?> storeProducer, Function0<?> factoryProducer) {
        this.lazy = new ViewModelLazy((KClass) viewModelClass, (Function0) storeProducer, (Function0) factoryProducer);
    }

    @Override
    public VM getValue() {
        return (VM) lazy.getValue();
    }

    @Override
    public boolean isInitialized() {
        return lazy.isInitialized();
    }
}
