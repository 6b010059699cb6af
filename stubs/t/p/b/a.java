// Stands in for androidx.hilt.work.HiltWorkerFactory: a WorkerFactory that makes each worker through the
// t.p.b.b factory mapped to its class name; for other classes it returns null, so WorkManager makes them itself.
package t.p.b;

import android.content.Context;

import androidx.work.ListenableWorker;
import androidx.work.WorkerFactory;
import androidx.work.WorkerParameters;

import java.util.Map;

import javax.inject.Provider;

public final class a extends WorkerFactory {

    private final Map<String, ? extends Provider<? extends b>> workerFactories;

    public a(Map<String, ? extends Provider<? extends b>> workerFactories) {
        this.workerFactories = workerFactories;
    }

    @Override
    public ListenableWorker createWorker(Context appContext, String workerClassName, WorkerParameters workerParameters) {
        Provider<? extends b> factoryProvider = workerFactories.get(workerClassName);
        if (factoryProvider == null) {
            return null;
        }
        return factoryProvider.get().a(appContext, workerParameters);
    }
}
