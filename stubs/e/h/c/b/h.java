/* Stand-in for the obfuscated name of com.google.common.collect.RegularImmutableMap: d is create (the map of the
   first n key / value pairs, built by the real ImmutableMap.Builder), m is the empty map. */
package e.h.c.b;

import com.google.common.collect.ImmutableMap;

public final class h<K, V> extends d<K, V> {
    /** EMPTY */
    public static final h<Object, Object> m = new h<>(ImmutableMap.of());

    h(ImmutableMap<K, V> map) {
        super(map);
    }

    /** create(size, alternatingKeysAndValues) */
    @SuppressWarnings("unchecked")
    public static <K, V> h<K, V> d(int size, Object[] alternatingKeysAndValues) {
        ImmutableMap.Builder<K, V> builder = ImmutableMap.builderWithExpectedSize(size);
        for (int n = 0; n < size; n++) {
            builder.put((K) alternatingKeysAndValues[2 * n], (V) alternatingKeysAndValues[2 * n + 1]);
        }
        return new h<>(builder.build());
    }
}
