/* Stand-in for the obfuscated name of kotlin.reflect.KProperty. */
package y.u;

import kotlin.reflect.KProperty;

public interface g<V> extends KProperty<V> {
}
