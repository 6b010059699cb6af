package app.profile;

import com.pelvitec.soundsofplanetsandspace.ui.spaces.profile.MyProfileFragment;
import androidx.navigation.fragment.NavHostFragment;

/**
 * Runs a call on the view model store obtained for the fragment, as a deferred Runnable.
 */
public final class ClearViewModelRunnable implements Runnable {
    public final MyProfileFragment fragment;

    public ClearViewModelRunnable(MyProfileFragment fragment) {
        this.fragment = fragment;
    }

    public final void run() {
        NavHostFragment.findNavController(fragment).popBackStack();
    }
}
