/*
 * Worker factory whose a method builds the token update job, taking its remote ad repository from
 * the application component.
 */
package app.core;

import android.content.Context;

import androidx.work.ListenableWorker;
import androidx.work.WorkerParameters;

import com.pelvitec.soundsofplanetsandspace.job.TokenUpdateJob;


public class TokenUpdateWorkerFactory implements t.p.b.b {

    public final AppComponent injector;

    public TokenUpdateWorkerFactory(AppComponent injector) {
        this.injector = injector;
    }

    @Override
    public ListenableWorker a(Context context, WorkerParameters workerParameters) {
        AppComponent component = this.injector;
        // Each call builds a fresh job, passing the context and worker parameters straight
        // through.
        return new TokenUpdateJob(context, workerParameters, AppComponent.remoteAdRepository(component));
    }
}
