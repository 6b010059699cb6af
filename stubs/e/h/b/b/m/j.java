/* Stand-in for the obfuscated name of com.google.android.gms.tasks.Task: the real class, with the obfuscated members
   the code calls handed on to the real ones. */
package e.h.b.b.m;

import com.google.android.gms.tasks.Continuation;
import com.google.android.gms.tasks.OnCanceledListener;
import com.google.android.gms.tasks.OnFailureListener;
import com.google.android.gms.tasks.OnSuccessListener;
import com.google.android.gms.tasks.Task;

import java.util.concurrent.Executor;

public abstract class j<TResult> extends Task<TResult> {
    /** addOnCanceledListener(Executor, OnCanceledListener) */
    public Task<TResult> b(Executor executor, OnCanceledListener listener) {
        return addOnCanceledListener(executor, listener);
    }

    /** addOnFailureListener(Executor, OnFailureListener) */
    public Task<TResult> f(Executor executor, OnFailureListener listener) {
        return addOnFailureListener(executor, listener);
    }

    /** addOnSuccessListener(Executor, OnSuccessListener) */
    public Task<TResult> i(Executor executor, OnSuccessListener<? super TResult> listener) {
        return addOnSuccessListener(executor, listener);
    }

    /** continueWith(Continuation) */
    public <TContinuationResult> Task<TContinuationResult> j(Continuation<TResult, TContinuationResult> continuation) {
        return continueWith(continuation);
    }

    /** isSuccessful */
    public boolean s() {
        return isSuccessful();
    }
}
