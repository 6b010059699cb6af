/* Stand-in for the obfuscated name of com.google.android.gms.common.internal.PendingResultUtil (R8 name "s"): a is
   toVoidTask. */
package e.h.b.b.e.n;

import com.google.android.gms.common.api.PendingResult;
import com.google.android.gms.common.api.Result;
import com.google.android.gms.common.internal.PendingResultUtil;
import com.google.android.gms.tasks.Task;

public final class s_2 {
    private s_2() {
    }

    /** toVoidTask */
    public static <R extends Result> Task<Void> a(PendingResult<R> pendingResult) {
        return PendingResultUtil.toVoidTask(pendingResult);
    }
}
