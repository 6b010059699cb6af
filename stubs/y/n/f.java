/* Stand-in for the obfuscated name of kotlin.collections.CollectionsKt (R8-merged facade): the collection helpers the
   code calls. */
package y.n;

import java.util.Collection;
import java.util.List;

import kotlin.collections.CollectionsKt;

public final class f {
    private f() {
    }

    /** last */
    public static <T> T d(Iterable<? extends T> iterable) {
        return CollectionsKt.last(iterable);
    }

    /** first */
    public static <T> T e(List<? extends T> list) {
        return CollectionsKt.first(list);
    }

    /** firstOrNull */
    public static <T> T f(Iterable<? extends T> iterable) {
        return CollectionsKt.firstOrNull(iterable);
    }

    /** toMutableList */
    public static <T> List<T> E(Collection<? extends T> collection) {
        return CollectionsKt.toMutableList(collection);
    }

    /** listOf */
    @SafeVarargs
    public static <T> List<T> o(T... elements) {
        return CollectionsKt.listOf(elements);
    }
}
