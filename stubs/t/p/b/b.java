// Stands in for androidx.hilt.work.WorkerAssistedFactory (a = create): makes one kind of worker.
package t.p.b;

import android.content.Context;

import androidx.work.ListenableWorker;
import androidx.work.WorkerParameters;

public interface b {

    ListenableWorker a(Context context, WorkerParameters workerParameters);
}
