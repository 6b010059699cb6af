/* Stand-in for the obfuscated name of com.google.android.gms.tasks.OnFailureListener: the real interface, whose
   onFailure calls the obfuscated b that the project's listeners implement. */
package e.h.b.b.m;

import com.google.android.gms.tasks.OnFailureListener;

public interface f extends OnFailureListener {
    /** onFailure */
    void b(Exception e);

    @Override
    default void onFailure(Exception e) {
        b(e);
    }
}
