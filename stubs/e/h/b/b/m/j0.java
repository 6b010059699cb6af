/* Stand-in for the obfuscated name of the Play services task implementation class (a
   com.google.android.gms.tasks.Task): c is addOnCompleteListener(Executor, OnCompleteListener). */
package e.h.b.b.m;

import com.google.android.gms.tasks.OnCompleteListener;
import com.google.android.gms.tasks.Task;

import java.util.concurrent.Executor;

public abstract class j0<TResult> extends j<TResult> {
    /** addOnCompleteListener(Executor, OnCompleteListener) */
    public Task<TResult> c(Executor executor, OnCompleteListener<TResult> listener) {
        return addOnCompleteListener(executor, listener);
    }
}
