/* Stand-in for the obfuscated name of androidx.work.Configuration (a final class, so a holder of the real
   configuration): a is its Builder (b = setWorkerFactory, a = build), b_2 its Provider, whose a() the real
   getWorkManagerConfiguration hands on to, so WorkManager gets the application's configuration. */
package t.m0;

import androidx.work.Configuration;
import androidx.work.WorkerFactory;

public final class b {
    public final Configuration configuration;

    b(Configuration configuration) {
        this.configuration = configuration;
    }

    /** Configuration.Builder */
    public static final class a {
        private final Configuration.Builder builder = new Configuration.Builder();

        /** setWorkerFactory */
        public a b(WorkerFactory workerFactory) {
            builder.setWorkerFactory(workerFactory);
            return this;
        }

        /** build */
        public b a() {
            return new b(builder.build());
        }
    }

    /** Configuration.Provider */
    public interface b_2 extends Configuration.Provider {
        /** getWorkManagerConfiguration */
        b a();

        @Override
        default Configuration getWorkManagerConfiguration() {
            return a().configuration;
        }
    }
}
