// Stand-in for Play Core's tasks.TaskExecutors (R8 name e.h.b.d.a.i.d): a = MAIN_THREAD.
package e.h.b.d.a.i;

import com.google.android.play.core.tasks.TaskExecutors;

import java.util.concurrent.Executor;

public final class d {
    public static final Executor a = TaskExecutors.MAIN_THREAD;

    private d() {
    }
}
