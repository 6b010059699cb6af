/* Stand-in for the obfuscated name of com.google.common.collect.ImmutableMap: a map that hands every call on to a real
   ImmutableMap. d.a is ImmutableMap.Builder with the fields Dagger's inlined code reads. */
package e.h.c.b;

import com.google.common.collect.ForwardingMap;
import com.google.common.collect.ImmutableMap;

import java.util.Arrays;
import java.util.Map;

public class d<K, V> extends ForwardingMap<K, V> {
    final ImmutableMap<K, V> map;

    d(ImmutableMap<K, V> map) {
        this.map = map;
    }

    @Override
    protected Map<K, V> delegate() {
        return map;
    }

    /** ImmutableMap.Builder */
    public static class a<K, V> {
        /** alternatingKeysAndValues */
        public Object[] a_4;
        /** size */
        public int b_4;
        /** entriesUsed */
        public boolean c;

        public a(int expectedSize) {
            this.a_4 = new Object[2 * expectedSize];
        }

        /** put */
        public a<K, V> a(K key, V value) {
            if (2 * (b_4 + 1) > a_4.length) {
                a_4 = Arrays.copyOf(a_4, Math.max(2 * (b_4 + 1), a_4.length + (a_4.length >> 1) + 2));
                c = false;
            }
            if (key == null) {
                throw new NullPointerException("null key in entry: null=" + value);
            }
            if (value == null) {
                throw new NullPointerException("null value in entry: " + key + "=null");
            }
            a_4[2 * b_4] = key;
            a_4[2 * b_4 + 1] = value;
            b_4++;
            return this;
        }
    }
}
