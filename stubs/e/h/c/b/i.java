/* Stand-in for the obfuscated name of com.google.common.collect.RegularImmutableSet: o is the empty set. */
package e.h.c.b;

import com.google.common.collect.ImmutableSet;

public final class i<E> extends e_2<E> {
    /** EMPTY */
    public static final i<Object> o = new i<>(ImmutableSet.of());

    i(ImmutableSet<E> set) {
        super(set);
    }
}
