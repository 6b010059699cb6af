package app.profile;

import com.pelvitec.soundsofplanetsandspace.ui.spaces.profile.MyProfileFragment;

/**
 * Runs a call on the view model store obtained for the fragment, as a deferred Runnable.
 */
public final class ClearViewModelRunnable implements Runnable {
    public final MyProfileFragment fragment;

    public ClearViewModelRunnable(MyProfileFragment fragment) {
        this.fragment = fragment;
    }

    public final void run() {
        t.s.x0.a.i(fragment).popBackStack();
    }
}
