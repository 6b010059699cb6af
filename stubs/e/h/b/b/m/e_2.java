/* Stand-in for the obfuscated name of com.google.android.gms.tasks.OnCompleteListener (R8 name "e"): the real
   interface, whose onComplete calls the obfuscated a that the project's listeners implement. */
package e.h.b.b.m;

import com.google.android.gms.tasks.OnCompleteListener;
import com.google.android.gms.tasks.Task;

public interface e_2<TResult> extends OnCompleteListener<TResult> {
    /** onComplete */
    void a(Task<TResult> task);

    @Override
    default void onComplete(Task<TResult> task) {
        a(task);
    }
}
