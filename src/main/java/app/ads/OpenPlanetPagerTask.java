/*
 * Runnable that moves MainActivity from the home screen to the planet pager, and only from there.
 */
package app.ads;

import com.pelvitec.soundsofplanetsandspace.R;
import com.pelvitec.soundsofplanetsandspace.ui.MainActivity;
import timber.log.Timber;

public final class OpenPlanetPagerTask implements Runnable {
        public final MainActivity activity;

        public OpenPlanetPagerTask(MainActivity mainActivity) {
            this.activity = mainActivity;
        }

        @Override
        public final void run() {
            MainActivity mainActivity = activity;
            androidx.navigation.NavDestination destination = mainActivity.getNavController().getCurrentDestination();
            Integer destinationId;
            if (destination == null) {
                destinationId = null;
            } else {
                destinationId = destination.getId();
            }
            // The Navigation library throws IllegalArgumentException for an action not available
            // from the current destination. So anywhere other than home, or with no destination at
            // all, only an error is logged.
            if (destinationId == null || destinationId.intValue() != R.id.navigation_home) {
                Timber.e("java.lang.IllegalArgumentException: navigation destination but ignorable", new Object[0]);
            } else {
                activity.getNavController().navigate(R.id.action_navigation_home_to_planetPagerFragment, null, null, null);
            }

        }
    }
