/* Part of the Cloud Firestore stand-in: maps the project's objects to stored values and back, property by field
   (Kotlin data classes keep their values in fields), honouring @Exclude (on a field or its getter), @DocumentId
   (filled from the document, never written), enums by name, Date/Timestamp, nested objects, lists, maps and Kotlin
   Pair (stored as {first, second}). */
package com.google.firebase.firestore;

import com.google.firebase.Timestamp;

import java.lang.reflect.Array;
import java.lang.reflect.Constructor;
import java.lang.reflect.Field;
import java.lang.reflect.Method;
import java.lang.reflect.Modifier;
import java.lang.reflect.ParameterizedType;
import java.lang.reflect.Type;
import java.lang.reflect.TypeVariable;
import java.lang.reflect.WildcardType;
import java.util.ArrayList;
import java.util.Collection;
import java.util.Date;
import java.util.LinkedHashMap;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;

import kotlin.Pair;

final class CustomClassMapper {
    private CustomClassMapper() {
    }

    /** A document's data from a Map or an object (FieldValue sentinels are kept for the write to resolve). */
    @SuppressWarnings("unchecked")
    static Map<String, Object> convertToPlainJavaTypes(Object data) {
        Object converted = serialize(data);
        if (!(converted instanceof Map)) {
            throw new IllegalArgumentException("Invalid data. Data must be a Map<String, Object> or a suitable POJO object, but it was of type: "
                    + data.getClass().getName());
        }
        return (Map<String, Object>) converted;
    }

    static Object serialize(Object value) {
        if (value == null || value instanceof String || value instanceof Boolean || value instanceof Long
                || value instanceof Double || value instanceof DocumentReference || value instanceof FieldValue) {
            return value;
        }
        // Shorts and bytes are widened to Long here, where Firestore's mapper rejects number types
        // other than Integer, Long, Double and Float.
        if (value instanceof Integer || value instanceof Short || value instanceof Byte) {
            return ((Number) value).longValue();
        }
        if (value instanceof Float) {
            return ((Float) value).doubleValue();
        }
        // Characters become one-letter strings here, where Firestore's mapper throws and asks for
        // Strings instead.
        if (value instanceof Character) {
            return value.toString();
        }
        if (value instanceof Timestamp) {
            Timestamp timestamp = (Timestamp) value;
            return new Timestamp(timestamp.getSeconds(), timestamp.getNanoseconds());
        }
        if (value instanceof Date) {
            return new Timestamp((Date) value);
        }
        if (value instanceof Enum) {
            return ((Enum<?>) value).name();
        }
        if (value instanceof Map) {
            Map<String, Object> map = new LinkedHashMap<>();
            for (Map.Entry<?, ?> entry : ((Map<?, ?>) value).entrySet()) {
                if (!(entry.getKey() instanceof String)) {
                    throw new IllegalArgumentException("Maps with non-string keys are not supported");
                }
                map.put((String) entry.getKey(), serialize(entry.getValue()));
            }
            return map;
        }
        if (value instanceof Collection) {
            List<Object> list = new ArrayList<>();
            for (Object item : (Collection<?>) value) {
                list.add(serialize(item));
            }
            return list;
        }
        // Arrays are stored as lists here, where Firestore's mapper throws and asks for Lists
        // instead.
        if (value.getClass().isArray()) {
            List<Object> list = new ArrayList<>();
            for (int i = 0; i < Array.getLength(value); i++) {
                list.add(serialize(Array.get(value, i)));
            }
            return list;
        }
        Map<String, Object> map = new LinkedHashMap<>();
        try {
            for (Field field : properties(value.getClass())) {
                if (!field.isAnnotationPresent(DocumentId.class)) {
                    map.put(field.getName(), serialize(field.get(value)));
                }
            }
        } catch (IllegalAccessException e) {
            throw new RuntimeException(e);
        }
        return map;
    }

    static <T> T convertToCustomClass(Map<String, Object> data, Class<T> valueType, DocumentReference reference) {
        return valueType.cast(deserializeBean(data, valueType, reference, ""));
    }

    @SuppressWarnings({"unchecked", "rawtypes"})
    private static Object deserialize(Object value, Type type, String path) {
        if (type instanceof WildcardType) {
            return deserialize(value, ((WildcardType) type).getUpperBounds()[0], path);
        }
        if (type instanceof TypeVariable) {
            return deserialize(value, ((TypeVariable<?>) type).getBounds()[0], path);
        }
        if (value == null) {
            return null;
        }
        Type[] arguments = null;
        Class<?> cls;
        if (type instanceof ParameterizedType) {
            cls = (Class<?>) ((ParameterizedType) type).getRawType();
            arguments = ((ParameterizedType) type).getActualTypeArguments();
        } else {
            cls = (Class<?>) type;
        }
        if (cls == Object.class) {
            return FirestoreValues.deepCopy(value);
        }
        if (cls == String.class) {
            return expect(value, String.class, cls, path);
        }
        if (cls == Boolean.class || cls == boolean.class) {
            return expect(value, Boolean.class, cls, path);
        }
        // Any stored Number is narrowed with intValue without a range check, so a Long or Double
        // beyond int range is cut silently, where Firestore's mapper throws for values outside 32
        // bits.
        if (cls == Integer.class || cls == int.class) {
            return expect(value, Number.class, cls, path).intValue();
        }
        if (cls == Long.class || cls == long.class) {
            return expect(value, Number.class, cls, path).longValue();
        }
        if (cls == Double.class || cls == double.class) {
            return expect(value, Number.class, cls, path).doubleValue();
        }
        if (cls == Float.class || cls == float.class) {
            return expect(value, Number.class, cls, path).floatValue();
        }
        // Shorts are filled here, where Firestore's mapper refuses to deserialize to short.
        if (cls == Short.class || cls == short.class) {
            return expect(value, Number.class, cls, path).shortValue();
        }
        if (cls == Date.class) {
            return expect(value, Timestamp.class, cls, path).toDate();
        }
        if (Timestamp.class.isAssignableFrom(cls)) {
            Timestamp timestamp = expect(value, Timestamp.class, cls, path);
            if (cls == Timestamp.class) {
                return timestamp;
            }
            try {
                return cls.getConstructor(long.class, int.class).newInstance(timestamp.getSeconds(), timestamp.getNanoseconds());
            } catch (ReflectiveOperationException e) {
                throw new RuntimeException(e);
            }
        }
        if (cls.isEnum()) {
            return Enum.valueOf((Class) cls, expect(value, String.class, cls, path));
        }
        if (cls == DocumentReference.class) {
            return expect(value, DocumentReference.class, cls, path);
        }
        if (Collection.class.isAssignableFrom(cls) || cls == Iterable.class) {
            Collection<Object> collection = Set.class.isAssignableFrom(cls) ? new LinkedHashSet<>() : new ArrayList<>();
            int i = 0;
            for (Object item : expect(value, List.class, cls, path)) {
                collection.add(deserialize(item, arguments == null ? Object.class : arguments[0], path + "[" + i++ + "]"));
            }
            return collection;
        }
        if (Map.class.isAssignableFrom(cls)) {
            Map<String, Object> map = new LinkedHashMap<>();
            for (Map.Entry<String, Object> entry : ((Map<String, Object>) expect(value, Map.class, cls, path)).entrySet()) {
                map.put(entry.getKey(), deserialize(entry.getValue(), arguments == null ? Object.class : arguments[1],
                        path + "." + entry.getKey()));
            }
            return map;
        }
        if (cls == Pair.class) {
            Map<String, Object> map = expect(value, Map.class, cls, path);
            return new Pair<>(deserialize(map.get("first"), arguments == null ? Object.class : arguments[0], path + ".first"),
                    deserialize(map.get("second"), arguments == null ? Object.class : arguments[1], path + ".second"));
        }
        return deserializeBean(expect(value, Map.class, cls, path), cls, null, path);
    }

    private static Object deserializeBean(Map<String, Object> data, Class<?> cls, DocumentReference reference, String path) {
        try {
            Constructor<?> constructor;
            try {
                constructor = cls.getDeclaredConstructor();
            } catch (NoSuchMethodException e) {
                throw new RuntimeException("Could not deserialize object. Class " + cls.getName()
                        + " does not define a no-argument constructor.");
            }
            constructor.setAccessible(true);
            Object bean = constructor.newInstance();
            for (Field field : properties(cls)) {
                if (field.isAnnotationPresent(DocumentId.class)) {
                    if (reference != null) {
                        field.set(bean, field.getType() == DocumentReference.class ? reference : reference.getId());
                    }
                } else if (data.containsKey(field.getName())) {
                    String fieldPath = path.isEmpty() ? field.getName() : path + "." + field.getName();
                    Object value = deserialize(data.get(field.getName()), field.getGenericType(), fieldPath);
                    if (value != null || !field.getType().isPrimitive()) {
                        field.set(bean, value);
                    }
                }
            }
            return bean;
        } catch (ReflectiveOperationException e) {
            throw new RuntimeException(e);
        }
    }

    private static <V> V expect(Object value, Class<V> stored, Class<?> target, String path) {
        if (!stored.isInstance(value)) {
            throw new RuntimeException("Could not deserialize object. Failed to convert value of type "
                    + value.getClass().getName() + " to " + target.getSimpleName() + " (found in field '" + path + "')");
        }
        return stored.cast(value);
    }

    private static final Map<Class<?>, List<Field>> PROPERTIES = new LinkedHashMap<>();

    /** The mapped fields of a class and its superclasses: not static, transient, synthetic or @Exclude. */
    private static synchronized List<Field> properties(Class<?> cls) {
        List<Field> fields = PROPERTIES.get(cls);
        if (fields == null) {
            fields = new ArrayList<>();
            // Every instance field counts, private ones included, and is read and written
            // directly, where Firestore's mapper goes through public getters, setters and public
            // fields only.
            for (Class<?> c = cls; c != null && c != Object.class; c = c.getSuperclass()) {
                for (Field field : c.getDeclaredFields()) {
                    int modifiers = field.getModifiers();
                    if (Modifier.isStatic(modifiers) || Modifier.isTransient(modifiers) || field.isSynthetic()
                            || field.isAnnotationPresent(Exclude.class) || getterExcluded(c, field.getName())) {
                        continue;
                    }
                    field.setAccessible(true);
                    fields.add(field);
                }
            }
            PROPERTIES.put(cls, fields);
        }
        return fields;
    }

    private static boolean getterExcluded(Class<?> cls, String name) {
        String capitalized = Character.toUpperCase(name.charAt(0)) + name.substring(1);
        for (String getter : new String[] {"get" + capitalized, "is" + capitalized, name}) {
            try {
                Method method = cls.getDeclaredMethod(getter);
                if (method.isAnnotationPresent(Exclude.class)) {
                    return true;
                }
            } catch (NoSuchMethodException ignored) {
                // no such getter
            }
        }
        return false;
    }
}
