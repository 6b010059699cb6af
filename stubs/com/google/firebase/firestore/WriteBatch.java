/* Stand-in for Cloud Firestore's WriteBatch (the library is not served): writes applied together on commit, all or
   none (an update of a missing document fails the whole batch with NOT_FOUND). Single-document writes and
   transactions go through it too. */
package com.google.firebase.firestore;

import com.google.android.gms.tasks.Task;
import com.google.android.gms.tasks.Tasks;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

/**
 * Queues writes and applies them in one synchronous call when commit runs, so the returned task is
 * already complete, unlike Cloud Firestore, where commit finishes asynchronously; nothing here
 * rejects a write added after commit, which the library refuses with IllegalStateException.
 */
public class WriteBatch {
    /** One write: the document's new fields from its current ones (null: absent, or deleted). */
    abstract static class Write {
        final String path;

        Write(String path) {
            this.path = path;
        }

        abstract Map<String, Object> apply(Map<String, Object> current) throws FirebaseFirestoreException;
    }

    private final FirebaseFirestore firestore;
    final List<Write> writes = new ArrayList<>();

    WriteBatch(FirebaseFirestore firestore) {
        this.firestore = firestore;
    }

    public WriteBatch set(DocumentReference documentRef, Object data) {
        final Map<String, Object> fields = CustomClassMapper.convertToPlainJavaTypes(data);
        writes.add(new Write(documentRef.getPath()) {
            @Override
            @SuppressWarnings("unchecked")
            Map<String, Object> apply(Map<String, Object> current) {
                return (Map<String, Object>) FirestoreValues.resolve(fields);
            }
        });
        return this;
    }

    public WriteBatch set(DocumentReference documentRef, Object data, SetOptions options) {
        if (!options.merge) {
            return set(documentRef, data);
        }
        final Map<String, Object> fields = CustomClassMapper.convertToPlainJavaTypes(data);
        writes.add(new Write(documentRef.getPath()) {
            @Override
            Map<String, Object> apply(Map<String, Object> current) {
                return FirestoreValues.merge(current, fields);
            }
        });
        return this;
    }

    public WriteBatch update(DocumentReference documentRef, Map<String, Object> data) {
        final Map<List<String>, Object> fields = new LinkedHashMap<>();
        for (Map.Entry<String, Object> entry : data.entrySet()) {
            fields.put(FieldPath.fromDotSeparatedPath(entry.getKey()).segments, CustomClassMapper.serialize(entry.getValue()));
        }
        writes.add(new Write(documentRef.getPath()) {
            @Override
            Map<String, Object> apply(Map<String, Object> current) throws FirebaseFirestoreException {
                if (current == null) {
                    throw new FirebaseFirestoreException("No document to update: " + path, FirebaseFirestoreException.Code.NOT_FOUND);
                }
                Map<String, Object> updated = new LinkedHashMap<>(current);
                for (Map.Entry<List<String>, Object> field : fields.entrySet()) {
                    FirestoreValues.set(updated, field.getKey(), field.getValue());
                }
                return updated;
            }
        });
        return this;
    }

    public WriteBatch update(DocumentReference documentRef, String field, Object value, Object... moreFieldsAndValues) {
        Map<String, Object> data = new LinkedHashMap<>();
        data.put(field, value);
        // An odd count of extra arguments silently drops the last name here, where Cloud Firestore
        // throws IllegalArgumentException; a name that is not a String fails with
        // ClassCastException.
        for (int i = 0; i + 1 < moreFieldsAndValues.length; i += 2) {
            data.put((String) moreFieldsAndValues[i], moreFieldsAndValues[i + 1]);
        }
        return update(documentRef, data);
    }

    public WriteBatch delete(DocumentReference documentRef) {
        writes.add(new Write(documentRef.getPath()) {
            @Override
            Map<String, Object> apply(Map<String, Object> current) {
                return null;
            }
        });
        return this;
    }

    public Task<Void> commit() {
        try {
            firestore.commit(writes);
            return Tasks.forResult(null);
        } catch (FirebaseFirestoreException e) {
            return Tasks.forException(e);
        }
    }
}
