// Stand-in for Play Core's install.InstallStateUpdatedListener (R8 name e.h.b.d.a.d.b): it is the real listener, whose
// onStateUpdate hands on to the R8 name a.
package e.h.b.d.a.d;

import com.google.android.play.core.install.InstallState;
import com.google.android.play.core.install.InstallStateUpdatedListener;

public interface b extends InstallStateUpdatedListener {
    void a(Object state);

    @Override
    default void onStateUpdate(InstallState state) {
        a(state);
    }
}
