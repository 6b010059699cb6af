/* Stand-in for the obfuscated holder of com.google.android.gms.tasks.Tasks statics: a is await, g is whenAll. */
package e.h.b.b.h.i;

import com.google.android.gms.tasks.Task;
import com.google.android.gms.tasks.Tasks;

import java.util.concurrent.ExecutionException;

public final class hl {
    private hl() {
    }

    /** Tasks.await */
    public static <TResult> TResult a(Task<TResult> task) throws ExecutionException, InterruptedException {
        return Tasks.await(task);
    }

    /** Tasks.whenAll */
    public static Task<Void> g(Task<?>... tasks) {
        return Tasks.whenAll(tasks);
    }
}
