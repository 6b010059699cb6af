/*
 * Sets the media screen toolbar background to the app bar color string from the main view model's
 * remote theme, doing nothing when the view or toolbar is absent.
 */
package app.ui.media.internal;

import android.graphics.Color;
import android.view.View;

import androidx.appcompat.widget.Toolbar;

import com.pelvitec.soundsofplanetsandspace.R;
import com.pelvitec.soundsofplanetsandspace.ui.media.MediaFragment;

public final class ToolbarColorRunnable implements Runnable {
    public final MediaFragment fragment;

    public ToolbarColorRunnable(MediaFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public final void run() {
        // Any exception, including Color.parseColor's IllegalArgumentException for an unreadable
        // color string, is caught and printed, and the toolbar keeps its color.
        try {
            View root = fragment.getView();
            Toolbar toolbar = (Toolbar) (root == null ? null : root.findViewById(R.id.toolbar));
            if (toolbar != null) {
                int defaultState = MediaFragment.DEFAULT_STATE;
                toolbar.setBackgroundColor(Color.parseColor(fragment.getMainViewModel().getRemoteAppTheme().getAppBarColor()));
            } 
        } catch (Exception e) {
            e.printStackTrace();
        }
    }
}
