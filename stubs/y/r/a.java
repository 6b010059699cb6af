/* Stand-in for the obfuscated name of kotlin.properties.NotNullVar (Delegates.notNull()): a property delegate that
   throws when read before it is first set. */
package y.r;

import kotlin.reflect.KProperty;

public final class a<T> implements b<Object, T> {
    private T value;

    @Override
    public T b(Object thisRef, KProperty<?> property) {
        T current = this.value;
        if (current == null) {
            throw new IllegalStateException("Property " + property.getName() + " should be initialized before get.");
        }
        return current;
    }

    @Override
    public void a(Object thisRef, KProperty<?> property, T value) {
        this.value = value;
    }
}
