/* Stand-in for the obfuscated name of com.google.android.gms.tasks.OnCanceledListener: the real interface, whose
   onCanceled calls the obfuscated c that the project's listeners implement. */
package e.h.b.b.m;

import com.google.android.gms.tasks.OnCanceledListener;

public interface d extends OnCanceledListener {
    /** onCanceled */
    void c();

    @Override
    default void onCanceled() {
        c();
    }
}
