/* Stand-in for the obfuscated name of com.google.common.collect.ImmutableSet (R8 name "e"): a set that hands every
   call on to a real ImmutableSet; w is construct (the set of the first n elements). */
package e.h.c.b;

import com.google.common.collect.ForwardingSet;
import com.google.common.collect.ImmutableSet;

import java.util.Set;

public class e_2<E> extends ForwardingSet<E> {
    /** MAX_TABLE_SIZE */
    public static final int i_3 = 1 << 30;

    final ImmutableSet<E> set;

    e_2(ImmutableSet<E> set) {
        this.set = set;
    }

    @Override
    protected Set<E> delegate() {
        return set;
    }

    /** construct(n, elements) */
    @SuppressWarnings("unchecked")
    public static <E> e_2<E> w(int n, Object[] elements) {
        ImmutableSet.Builder<E> builder = ImmutableSet.builderWithExpectedSize(n);
        for (int k = 0; k < n; k++) {
            builder.add((E) elements[k]);
        }
        return new e_2<>(builder.build());
    }
}
