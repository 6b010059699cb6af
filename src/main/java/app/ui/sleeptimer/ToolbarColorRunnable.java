/*
 * Runnable that paints the sleep-timer fragment's toolbar with the app-bar colour taken from the
 * remote app theme in the fragment's view model.
 */
package app.ui.sleeptimer;

import android.graphics.Color;
import android.view.View;

import androidx.appcompat.widget.Toolbar;

import com.pelvitec.soundsofplanetsandspace.R;
import com.pelvitec.soundsofplanetsandspace.ui.MainActivityViewModel;
import com.pelvitec.soundsofplanetsandspace.ui.spaces.sleeptimer.SleepTimerFragment;

public final class ToolbarColorRunnable implements Runnable {

    public final SleepTimerFragment fragment;

    public ToolbarColorRunnable(SleepTimerFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public final void run() {
        try {
            View view = fragment.getView();
            // getView is null before the view exists or after it is destroyed, and then nothing is
            // painted.
            Toolbar toolbar = view == null ? null : view.findViewById(R.id.toolbar);
            if (toolbar != null) {
                // parseColor accepts strings such as "#RRGGBB". Any exception here, including a
                // bad colour string, is printed and the toolbar keeps its colour.
                int backgroundColor =
                        Color.parseColor(((
                                MainActivityViewModel) fragment.viewModel.getValue()).getRemoteAppTheme().getAppBarColor());
                toolbar.setBackgroundColor(backgroundColor);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }
}
