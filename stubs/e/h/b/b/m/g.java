/* Stand-in for the obfuscated name of com.google.android.gms.tasks.OnSuccessListener: the real interface, whose
   onSuccess calls the obfuscated a that the project's listeners implement. */
package e.h.b.b.m;

import com.google.android.gms.tasks.OnSuccessListener;

public interface g<TResult> extends OnSuccessListener<TResult> {
    /** onSuccess */
    void a(TResult result);

    @Override
    default void onSuccess(TResult result) {
        a(result);
    }
}
