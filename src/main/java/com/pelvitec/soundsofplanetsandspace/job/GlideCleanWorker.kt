/*
 * Runs as a WorkManager job that wipes Glide's on-disk image cache; any error is only logged and
 * the job still reports success, so it is never retried.
 */
package com.pelvitec.soundsofplanetsandspace.job

import android.content.Context
import androidx.work.CoroutineWorker
import androidx.work.WorkerParameters
import com.bumptech.glide.Glide
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import timber.log.Timber

class GlideCleanWorker(appContext: Context, workerParams: WorkerParameters) :
    CoroutineWorker(appContext, workerParams) {

    override suspend fun doWork(): Result {
        // Glide's clearDiskCache must not run on the main thread, so the call is moved to the IO
        // dispatcher.
        withContext(Dispatchers.IO) {
            try {
                Glide.get(applicationContext).clearDiskCache()
            } catch (e: Exception) {
                Timber.e(e, "GlideCleanWorker error")
            }
        }
        return Result.success()
    }

}
