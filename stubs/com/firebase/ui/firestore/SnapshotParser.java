/* Stand-in for FirebaseUI's SnapshotParser (FirebaseUI firestore is not served): turns a document into a model. */
package com.firebase.ui.firestore;

import com.google.firebase.firestore.DocumentSnapshot;

public interface SnapshotParser<T> {
    T parseSnapshot(DocumentSnapshot snapshot);
}
