/* Stand-in for the obfuscated name of kotlinx.coroutines.CoroutineName (a final class, so a context element of its
   own, under its own key): the coroutine's name. */
package n.a;

import kotlin.coroutines.AbstractCoroutineContextElement;
import kotlin.coroutines.CoroutineContext;

/**
 * Equal only if it is the same object, while CoroutineName compares names.
 */
public final class h0 extends AbstractCoroutineContextElement {
    public static final CoroutineContext.Key<h0> Key = new CoroutineContext.Key<h0>() {
    };

    private final String name;

    public h0(String name) {
        super(Key);
        this.name = name;
    }

    public String getName() {
        return name;
    }

    @Override
    public String toString() {
        return "CoroutineName(" + name + ")";
    }
}
