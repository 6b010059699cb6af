/* Stand-in for Cloud Firestore's Transaction (the library is not served): reads first, then writes that are applied
   together when the update function returns. The in-memory database runs one transaction at a time, so the function
   runs once. */
package com.google.firebase.firestore;

import java.util.Map;

public class Transaction {
    public interface Function<TResult> {
        TResult apply(Transaction transaction) throws FirebaseFirestoreException;
    }

    final WriteBatch batch;

    Transaction(WriteBatch batch) {
        this.batch = batch;
    }

    public DocumentSnapshot get(DocumentReference documentRef) throws FirebaseFirestoreException {
        if (!batch.writes.isEmpty()) {
            throw new IllegalStateException("Firestore transactions require all reads to be executed before all writes.");
        }
        return documentRef.snapshot();
    }

    public Transaction set(DocumentReference documentRef, Object data) {
        batch.set(documentRef, data);
        return this;
    }

    public Transaction set(DocumentReference documentRef, Object data, SetOptions options) {
        batch.set(documentRef, data, options);
        return this;
    }

    public Transaction update(DocumentReference documentRef, Map<String, Object> data) {
        batch.update(documentRef, data);
        return this;
    }

    public Transaction update(DocumentReference documentRef, String field, Object value, Object... moreFieldsAndValues) {
        batch.update(documentRef, field, value, moreFieldsAndValues);
        return this;
    }

    public Transaction delete(DocumentReference documentRef) {
        batch.delete(documentRef);
        return this;
    }
}
