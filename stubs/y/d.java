/* Stand-in for the obfuscated name of kotlin.Lazy: the type of the project's lazy and view-model-lazy fields.
   of(lazy) gives a real kotlin.Lazy (such as createViewModelLazy's or kotlin.LazyKt.lazy's) this type. */
package y;

import kotlin.Lazy;

public interface d<T> extends Lazy<T> {
    static <T> d<T> of(Lazy<T> lazy) {
        if (lazy instanceof d) {
            return (d<T>) lazy;
        }
        return new d<T>() {
            @Override
            public T getValue() {
                return lazy.getValue();
            }

            @Override
            public boolean isInitialized() {
                return lazy.isInitialized();
            }

            @Override
            public String toString() {
                return lazy.toString();
            }
        };
    }
}
