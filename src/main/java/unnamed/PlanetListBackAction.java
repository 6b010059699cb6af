/*
 * Zero-argument Kotlin function for leaving the planet list. Mode 0 asks MediaPlayerService to
 * stop and then finishes the activity. Mode 1 sends the task to the background without contacting
 * the service.
 */
package unnamed;

import android.app.Activity;
import android.content.Intent;

import com.pelvitec.soundsofplanetsandspace.mediaplayer.MediaPlayerService;
import com.pelvitec.soundsofplanetsandspace.ui.planet.PlanetListFragment;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

public final class PlanetListBackAction extends Lambda<Unit> implements Function0<Unit> {

    @Override
    public final Unit invoke() {
        switch (this.mode) {
            case 0:
                Activity activity = ((PlanetListFragment) this.fragment).requireActivity();
                // The stop request is sent as a startService intent that carries the STOP action
                // string, and it goes out before the activity is finished.
                activity.startService(new Intent(((PlanetListFragment)this.fragment).requireContext(), MediaPlayerService.class).setAction("com.pelvitec.soundsofplanetsandspace.mediaplayer.STOP"));
                ((PlanetListFragment)this.fragment).requireActivity().finish();
                return Unit.INSTANCE;
            case 1:
                ((PlanetListFragment)this.fragment).requireActivity().moveTaskToBack(true);
                return Unit.INSTANCE;
        }
        // Any other mode throws NullPointerException.
        throw null;
    }

    public PlanetListBackAction(int mode, Object fragment) {
        // super(0) sets the lambda's arity to zero, matching Function0.
        super(0);
        this.mode = mode;
        this.fragment = fragment;
    }

    public final int mode;
    public final Object fragment;
}
