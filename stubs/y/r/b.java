/* Stand-in for the obfuscated name of kotlin.properties.ReadWriteProperty: b = getValue, a = setValue. */
package y.r;

import kotlin.reflect.KProperty;

public interface b<R, T> {
    T b(R thisRef, KProperty<?> property);

    void a(R thisRef, KProperty<?> property, T value);
}
