/* Stand-in for Cloud Storage's StorageReference (the library is not served): the object gs://bucket/path is the
   classpath resource /storage/path (the files under stubs/storage/, whatever the bucket); an object that is not
   there fails with StorageException.ERROR_OBJECT_NOT_FOUND, as a missing object does. */
package com.google.firebase.storage;

import com.google.android.gms.tasks.Task;
import com.google.android.gms.tasks.Tasks;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;

/**
 * Serves getBytes from the classpath resource /storage/ plus the object path, ignoring the bucket,
 * and returns an already finished task, unlike Cloud Storage, which downloads from the named
 * bucket asynchronously.
 */
public class StorageReference extends e.h.d.j0.h implements Comparable<StorageReference> {
    private final String bucket;
    private final String path;

    StorageReference(String bucket, String path) {
        this.bucket = bucket;
        this.path = path;
    }

    @Override
    public Task<byte[]> getBytes(long maxDownloadSizeBytes) {
        InputStream in = StorageReference.class.getResourceAsStream("/storage/" + path);
        if (in == null) {
            return Tasks.forException(new StorageException(StorageException.ERROR_OBJECT_NOT_FOUND,
                    "Object does not exist at location.", null));
        }
        try (InputStream stream = in) {
            ByteArrayOutputStream bytes = new ByteArrayOutputStream();
            byte[] buffer = new byte[8192];
            for (int n; (n = stream.read(buffer)) != -1; ) {
                bytes.write(buffer, 0, n);
            }
            if (bytes.size() > maxDownloadSizeBytes) {
                throw new IOException("the maximum allowed size was exceeded.");
            }
            return Tasks.forResult(bytes.toByteArray());
        } catch (IOException e) {
            return Tasks.forException(new StorageException(StorageException.ERROR_UNKNOWN, e.getMessage(), e));
        }
    }

    @Override
    public int compareTo(StorageReference other) {
        return toString().compareTo(other.toString());
    }

    @Override
    public boolean equals(Object other) {
        return other instanceof StorageReference && toString().equals(other.toString());
    }

    @Override
    public int hashCode() {
        return toString().hashCode();
    }

    @Override
    public String toString() {
        return "gs://" + bucket + "/" + path;
    }
}
