/*
 * Holds a map from typed keys to values. EMPTY is the starting point, and a Builder layers new
 * entries over an existing store. Keys match by identity, not by name. build merges the pending
 * entries with the base store's entries, letting pending values win, and returns a new store;
 * equals and hashCode compare contents.
 */
package util.store;

import e.h.b.d.a.a.u_2;

import java.util.Arrays;
import java.util.Collections;
import java.util.IdentityHashMap;
import java.util.Map;

/**
 * 不可变的键值属性集合。
 */
public final class ValueStore {

    /**
     * 以名称标识的属性键
     *
     */
    public static final class Key<T> {

        public final String name;

        public Key(String name) {
            this.name = name;
        }

        @Override
        public String toString() {
            return name;
        }
    }

    public static Builder builder() {
        return new Builder(EMPTY);
    }

    public static final ValueStore EMPTY = new ValueStore(Collections.emptyMap());

    /**
     * 属性的构造器
     */
    public static final class Builder {

        public ValueStore store;
        /**
         * 待加入的属性；构建时与原{@link #store}合并成一个新的{@code store}
         */
        public Map<Key<?>, Object> pending;

        public Builder(ValueStore store) {
            this.store = store;
        }

        /**
         * 存入一个键值对
         *
         * @param <T> key/value的类型
         */
        public <T> Builder put(Key<T> key, T value) {
            if(pending == null) {
                // The pending map is created on the first put, so a builder with no puts returns
                // its base store unchanged. IdentityHashMap treats two Key objects with the same
                // name as different keys.
                pending = new IdentityHashMap<>(1);
            }
            pending.put(key, value);
            return this;
        }

        /**
         * 构建不可变的属性集合
         */
        public ValueStore build() {
            if(pending != null) {
                // Base entries are copied only where pending has no value for that key, so {A=1,
                // B=2} with put(A, 9) builds {A=9, B=2}.
                for(Map.Entry<Key<?>, Object> entry : store.values.entrySet()) {
                    if(!pending.containsKey(entry.getKey())) {
                        pending.put(entry.getKey(), entry.getValue());
                    }
                }

                store = new ValueStore(pending);
                // Clearing pending hands the map over to the new store. A later put starts a fresh
                // map on top of that store, and a repeated build returns the same store.
                pending = null;
            }

            return store;
        }
    }

    public Builder toBuilder() {
        return new Builder(this);
    }

    public final Map<Key<?>, Object> values;

    public ValueStore(Map<Key<?>, Object> values) {
        this.values = values;
    }

    @Override
    public boolean equals(Object o) {
        if(this == o) {
            return true;
        }
        if(o == null || getClass() != o.getClass()) {
            return false;
        }

        ValueStore that = (ValueStore)o;

        // Sizes are compared first, so a store never equals one that holds extra entries.
        if(this.values.size() != that.values.size()) {
            return false;
        }

        for(Map.Entry<Key<?>, Object> entry : values.entrySet()) {
            if(!that.values.containsKey(entry.getKey())) {
                return false;
            }
            if(!u_2.k0(entry.getValue(), that.values.get(entry.getKey()))) {
                return false;
            }
        }

        return true;
    }

    @Override
    public int hashCode() {
        int result = 0;
        for(Map.Entry<Key<?>, Object> entry : values.entrySet()) {
            // Each entry's hash is summed, so the result does not depend on iteration order.
            result += Arrays.hashCode(
                new Object[] {entry.getKey(), entry.getValue()}
            );
        }
        return result;
    }

    @Override
    public String toString() {
        return values.toString();
    }
}
