/* Stand-in for Cloud Firestore's FirebaseFirestore (the library is not served): an in-memory database, made on the
   first getInstance() from the classpath resource /firestore-data.json (FirestoreDataFile describes its shape).
   Tasks are completed at once (getResult() is readable right after the call); listeners added to them run as Play
   services runs them, on the main thread unless an executor is given. terminate() drops the instance, so the next
   getInstance() starts again from the data file. */
package com.google.firebase.firestore;

import com.google.android.gms.tasks.Task;
import com.google.android.gms.tasks.Tasks;

import java.io.InputStream;
import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.TreeMap;

public class FirebaseFirestore {
    private static FirebaseFirestore instance;

    /** Documents by full path ("solarApp/media/photos/p1"); stored maps are replaced, never changed in place. */
    private final TreeMap<String, Map<String, Object>> documents = new TreeMap<>();
    private FirebaseFirestoreSettings settings = new FirebaseFirestoreSettings.Builder().build();
    private boolean started;
    private volatile boolean networkEnabled = true;

    private FirebaseFirestore() {
    }

    public static synchronized FirebaseFirestore getInstance() {
        if (instance == null) {
            FirebaseFirestore firestore = new FirebaseFirestore();
            InputStream data = FirebaseFirestore.class.getResourceAsStream("/firestore-data.json");
            if (data != null) {
                FirestoreDataFile.load(data, firestore.documents);
            }
            instance = firestore;
        }
        return instance;
    }

    public CollectionReference collection(String collectionPath) {
        started = true;
        return new CollectionReference(this, collectionPath);
    }

    public WriteBatch batch() {
        started = true;
        return new WriteBatch(this);
    }

    /**
     * The function runs once, on the calling thread; Cloud Firestore runs it on a background
     * thread and may retry it.
     */
    public <TResult> Task<TResult> runTransaction(Transaction.Function<TResult> updateFunction) {
        started = true;
        synchronized (this) {
            Transaction transaction = new Transaction(new WriteBatch(this));
            try {
                TResult result = updateFunction.apply(transaction);
                commit(transaction.batch.writes);
                return Tasks.forResult(result);
            } catch (Exception e) {
                return Tasks.forException(e);
            }
        }
    }

    public FirebaseFirestoreSettings getFirestoreSettings() {
        return settings;
    }

    public void setFirestoreSettings(FirebaseFirestoreSettings settings) {
        if (started && !this.settings.equals(settings)) {
            throw new IllegalStateException("FirebaseFirestore has already been started and its settings can no longer be "
                    + "changed. You can only call setFirestoreSettings() before calling any other methods on a "
                    + "FirebaseFirestore object.");
        }
        this.settings = settings;
    }

    public Task<Void> disableNetwork() {
        started = true;
        networkEnabled = false;
        return Tasks.forResult(null);
    }

    public Task<Void> enableNetwork() {
        started = true;
        networkEnabled = true;
        return Tasks.forResult(null);
    }

    /**
     * The old instance keeps working after this; Cloud Firestore throws IllegalStateException on
     * further use.
     */
    public Task<Void> terminate() {
        synchronized (FirebaseFirestore.class) {
            if (instance == this) {
                instance = null;
            }
        }
        return Tasks.forResult(null);
    }

    boolean isNetworkEnabled() {
        return networkEnabled;
    }

    synchronized Map<String, Object> read(String path) {
        return documents.get(path);
    }

    /** The documents directly in a collection, by id. */
    synchronized List<Map.Entry<String, Map<String, Object>>> children(String collectionPath) {
        String prefix = collectionPath + "/";
        List<Map.Entry<String, Map<String, Object>>> children = new ArrayList<>();
        for (Map.Entry<String, Map<String, Object>> entry : documents.subMap(prefix, prefix + '\uffff').entrySet()) {
            if (entry.getKey().indexOf('/', prefix.length()) < 0) {
                children.add(entry);
            }
        }
        return children;
    }

    /** Applies the writes together, or none of them when one fails. */
    synchronized void commit(List<WriteBatch.Write> writes) throws FirebaseFirestoreException {
        Map<String, Map<String, Object>> staged = new LinkedHashMap<>();
        for (WriteBatch.Write write : writes) {
            Map<String, Object> current = staged.containsKey(write.path) ? staged.get(write.path) : documents.get(write.path);
            staged.put(write.path, write.apply(current));
        }
        for (Map.Entry<String, Map<String, Object>> entry : staged.entrySet()) {
            if (entry.getValue() == null) {
                documents.remove(entry.getKey());
            } else {
                documents.put(entry.getKey(), entry.getValue());
            }
        }
    }
}
