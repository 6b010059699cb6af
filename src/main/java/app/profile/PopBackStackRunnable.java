package app.profile;

import com.pelvitec.soundsofplanetsandspace.ui.spaces.profile.MyProfileFragment;
import androidx.navigation.fragment.NavHostFragment;

/**
 * Pops the profile screen off the back stack, as a deferred Runnable.
 */
public final class PopBackStackRunnable implements Runnable {
    public final MyProfileFragment fragment;

    public PopBackStackRunnable(MyProfileFragment fragment) {
        this.fragment = fragment;
    }

    /**
     * Runs later, so the fragment must still sit in a navigation host by then or findNavController
     * throws.
     */
    public final void run() {
        NavHostFragment.findNavController(fragment).popBackStack();
    }
}
