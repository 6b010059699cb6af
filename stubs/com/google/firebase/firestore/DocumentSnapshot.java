/* Stand-in for Cloud Firestore's DocumentSnapshot (the library is not served): a document's data as read. It also
   carries the obfuscated name e.h.d.z.h. */
package com.google.firebase.firestore;

import java.util.Map;

public class DocumentSnapshot implements e.h.d.z.h {
    private final DocumentReference reference;
    /** The stored fields (never changed in place), or null when the document does not exist. */
    final Map<String, Object> data;

    DocumentSnapshot(DocumentReference reference, Map<String, Object> data) {
        this.reference = reference;
        this.data = data;
    }

    public String getId() {
        return reference.getId();
    }

    public DocumentReference getReference() {
        return reference;
    }

    public boolean exists() {
        return data != null;
    }

    @SuppressWarnings("unchecked")
    public Map<String, Object> getData() {
        return data == null ? null : (Map<String, Object>) FirestoreValues.deepCopy(data);
    }

    public Object get(String field) {
        if (data == null) {
            return null;
        }
        Object value = FirestoreValues.get(data, FieldPath.fromDotSeparatedPath(field).segments);
        return value == FirestoreValues.MISSING ? null : FirestoreValues.deepCopy(value);
    }

    /**
     * A non-String value throws ClassCastException here; Cloud Firestore throws a RuntimeException
     * naming the field.
     */
    public String getString(String field) {
        return (String) get(field);
    }

    public <T> T toObject(Class<T> valueType) {
        return data == null ? null : CustomClassMapper.convertToCustomClass(data, valueType, reference);
    }

    @Override
    public boolean equals(Object other) {
        return other instanceof DocumentSnapshot && ((DocumentSnapshot) other).reference.equals(reference)
                && java.util.Objects.equals(((DocumentSnapshot) other).data, data);
    }

    @Override
    public int hashCode() {
        return reference.hashCode();
    }

    @Override
    public String toString() {
        return "DocumentSnapshot{key=" + reference.getPath() + ", data=" + data + "}";
    }
}
