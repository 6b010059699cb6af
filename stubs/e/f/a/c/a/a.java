/* Stand-in for the obfuscated name of FirebaseUI storage's FirebaseImageLoader (R8 name "a", its Factory "a" named
   a_2 here): the Glide ModelLoader that loads a Cloud Storage reference (e.h.d.j0.h) as an InputStream of the
   object's bytes. */
package e.f.a.c.a;

import com.bumptech.glide.Priority;
import com.bumptech.glide.load.DataSource;
import com.bumptech.glide.load.Options;
import com.bumptech.glide.load.data.DataFetcher;
import com.bumptech.glide.load.model.ModelLoader;
import com.bumptech.glide.load.model.ModelLoaderFactory;
import com.bumptech.glide.load.model.MultiModelLoaderFactory;
import com.bumptech.glide.signature.ObjectKey;
import com.google.android.gms.tasks.OnCompleteListener;
import com.google.android.gms.tasks.Task;

import java.io.ByteArrayInputStream;
import java.io.InputStream;
import java.util.concurrent.Executor;

import e.h.d.j0.h;

/**
 * Glide loader that reads a whole Cloud Storage object into memory with getBytes and serves it as
 * a ByteArrayInputStream; FirebaseUI's loader streams it with getStream instead.
 */
public class a implements ModelLoader<h, InputStream> {
    private static final Executor DIRECT = new Executor() {
        @Override
        public void execute(Runnable command) {
            command.run();
        }
    };

    /** FirebaseImageLoader.Factory */
    public static class a_2 implements ModelLoaderFactory<h, InputStream> {
        @Override
        public ModelLoader<h, InputStream> build(MultiModelLoaderFactory factory) {
            return new a();
        }

        @Override
        public void teardown() {
        }
    }

    @Override
    public LoadData<InputStream> buildLoadData(h reference, int width, int height, Options options) {
        return new LoadData<>(new ObjectKey(reference), new Fetcher(reference));
    }

    @Override
    public boolean handles(h reference) {
        return true;
    }

    private static final class Fetcher implements DataFetcher<InputStream> {
        private final h reference;

        Fetcher(h reference) {
            this.reference = reference;
        }

        @Override
        public void loadData(Priority priority, final DataCallback<? super InputStream> callback) {
            reference.getBytes(Long.MAX_VALUE).addOnCompleteListener(DIRECT, new OnCompleteListener<byte[]>() {
                @Override
                public void onComplete(Task<byte[]> task) {
                    if (task.isSuccessful()) {
                        callback.onDataReady(new ByteArrayInputStream(task.getResult()));
                    } else {
                        callback.onLoadFailed(task.getException());
                    }
                }
            });
        }

        @Override
        public void cleanup() {
        }

        /**
         * Does nothing here, so a started download runs on; FirebaseUI's fetcher cancels its
         * in-progress stream task.
         */
        @Override
        public void cancel() {
        }

        @Override
        public Class<InputStream> getDataClass() {
            return InputStream.class;
        }

        @Override
        public DataSource getDataSource() {
            return DataSource.REMOTE;
        }
    }
}
