/* Stand-in for the obfuscated name of the executor behind com.google.android.gms.tasks.TaskExecutors.MAIN_THREAD:
   a is that executor, which runs each command on the main thread. */
package e.h.b.b.m;

import com.google.android.gms.tasks.TaskExecutors;

import java.util.concurrent.Executor;

public final class l implements Executor {
    public static final l a = new l();

    private l() {
    }

    @Override
    public void execute(Runnable command) {
        TaskExecutors.MAIN_THREAD.execute(command);
    }
}
