/* Part of the Cloud Firestore stand-in: helpers over stored values (null, Boolean, Long, Double, String, Timestamp,
   DocumentReference, List, Map): copying, field paths, FieldValue resolution and Firestore's ordering of values. */
package com.google.firebase.firestore;

import com.google.firebase.Timestamp;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

final class FirestoreValues {
    /** Marks a field that a document does not have. */
    static final Object MISSING = new Object();

    private FirestoreValues() {
    }

    @SuppressWarnings("unchecked")
    static Object deepCopy(Object value) {
        if (value instanceof Map) {
            Map<String, Object> copy = new LinkedHashMap<>();
            for (Map.Entry<String, Object> entry : ((Map<String, Object>) value).entrySet()) {
                copy.put(entry.getKey(), deepCopy(entry.getValue()));
            }
            return copy;
        }
        if (value instanceof List) {
            List<Object> copy = new ArrayList<>();
            for (Object item : (List<Object>) value) {
                copy.add(deepCopy(item));
            }
            return copy;
        }
        return value;
    }

    /** The value at a dotted field path, or MISSING. */
    static Object get(Map<String, Object> data, List<String> segments) {
        Object current = data;
        for (String segment : segments) {
            if (!(current instanceof Map) || !((Map<?, ?>) current).containsKey(segment)) {
                return MISSING;
            }
            current = ((Map<?, ?>) current).get(segment);
        }
        return current;
    }

    /** Sets a field path in a document being written (root is a fresh copy), making the maps on the way. */
    @SuppressWarnings("unchecked")
    static void set(Map<String, Object> root, List<String> segments, Object value) {
        Map<String, Object> current = root;
        for (String segment : segments.subList(0, segments.size() - 1)) {
            Object next = current.get(segment);
            Map<String, Object> copy = next instanceof Map
                    ? new LinkedHashMap<>((Map<String, Object>) next) : new LinkedHashMap<String, Object>();
            current.put(segment, copy);
            current = copy;
        }
        String last = segments.get(segments.size() - 1);
        current.put(last, value instanceof FieldValue ? ((FieldValue) value).apply(current.get(last)) : resolve(value));
    }

    /** Replaces FieldValue sentinels in freshly written data (no previous value). */
    @SuppressWarnings("unchecked")
    static Object resolve(Object value) {
        if (value instanceof FieldValue) {
            return ((FieldValue) value).apply(null);
        }
        if (value instanceof Map) {
            Map<String, Object> resolved = new LinkedHashMap<>();
            for (Map.Entry<String, Object> entry : ((Map<String, Object>) value).entrySet()) {
                resolved.put(entry.getKey(), resolve(entry.getValue()));
            }
            return resolved;
        }
        return value;
    }

    /** set(data, SetOptions.merge()): nested maps are merged field by field. */
    @SuppressWarnings("unchecked")
    static Map<String, Object> merge(Map<String, Object> target, Map<String, Object> data) {
        Map<String, Object> merged = target == null ? new LinkedHashMap<String, Object>() : new LinkedHashMap<>(target);
        for (Map.Entry<String, Object> entry : data.entrySet()) {
            Object value = entry.getValue();
            Object old = merged.get(entry.getKey());
            if (value instanceof FieldValue) {
                merged.put(entry.getKey(), ((FieldValue) value).apply(old));
            } else if (value instanceof Map && old instanceof Map) {
                merged.put(entry.getKey(), merge((Map<String, Object>) old, (Map<String, Object>) value));
            } else {
                merged.put(entry.getKey(), resolve(value));
            }
        }
        return merged;
    }

    private static int typeOrder(Object value) {
        if (value == null) return 0;
        if (value instanceof Boolean) return 1;
        if (value instanceof Number) return 2;
        if (value instanceof Timestamp) return 3;
        if (value instanceof String) return 4;
        if (value instanceof DocumentReference) return 5;
        if (value instanceof List) return 6;
        return 7;
    }

    static boolean sameType(Object a, Object b) {
        return typeOrder(a) == typeOrder(b);
    }

    /** Firestore's order: null, booleans, numbers, timestamps, strings, references, arrays, maps. */
    @SuppressWarnings("unchecked")
    static int compare(Object a, Object b) {
        int order = Integer.compare(typeOrder(a), typeOrder(b));
        if (order != 0) {
            return order;
        }
        switch (typeOrder(a)) {
            case 0:
                return 0;
            case 1:
                return Boolean.compare((Boolean) a, (Boolean) b);
            case 2:
                if (a instanceof Long && b instanceof Long) {
                    return Long.compare((Long) a, (Long) b);
                }
                // Double.compare puts NaN above every number, whereas Firestore orders NaN before
                // all other numbers.
                return Double.compare(((Number) a).doubleValue(), ((Number) b).doubleValue());
            case 3:
                return ((Timestamp) a).compareTo((Timestamp) b);
            case 4:
                // String.compareTo orders by UTF-16 code units, whereas Firestore orders strings
                // by their UTF-8 bytes, so characters beyond the basic plane can sort differently.
                return ((String) a).compareTo((String) b);
            case 5:
                return ((DocumentReference) a).getPath().compareTo(((DocumentReference) b).getPath());
            case 6: {
                List<Object> left = (List<Object>) a;
                List<Object> right = (List<Object>) b;
                for (int i = 0; i < Math.min(left.size(), right.size()); i++) {
                    int c = compare(left.get(i), right.get(i));
                    if (c != 0) {
                        return c;
                    }
                }
                return Integer.compare(left.size(), right.size());
            }
            default:
                // Maps are ordered here by their string form, whereas Firestore orders maps by
                // key, then by value.
                return String.valueOf(a).compareTo(String.valueOf(b));
        }
    }
}
