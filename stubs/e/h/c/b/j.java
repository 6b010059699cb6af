/* Stand-in for the obfuscated name of com.google.common.collect.SingletonImmutableSet: the set of one element. */
package e.h.c.b;

import com.google.common.collect.ImmutableSet;

public final class j<E> extends e_2<E> {
    public j(E element) {
        super(ImmutableSet.of(element));
    }
}
