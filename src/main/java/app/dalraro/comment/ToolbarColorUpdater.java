/*
 * When run, paints the DalraRoFragment toolbar with the app bar colour from the main view model's
 * remote theme. Any exception, such as Color.parseColor rejecting an unparsable colour string, is
 * caught and printed. The toolbar then keeps its earlier colour. With no view or no toolbar,
 * nothing happens.
 */
package app.dalraro.comment;

import android.graphics.Color;
import android.view.View;

import androidx.appcompat.widget.Toolbar;

import com.pelvitec.soundsofplanetsandspace.R;
import com.pelvitec.soundsofplanetsandspace.ui.dalraro.DalraRoFragment;

public final class ToolbarColorUpdater implements Runnable {
    public final DalraRoFragment fragment;

    public ToolbarColorUpdater(DalraRoFragment fragment) {
        this.fragment = fragment;
    }

    @Override public final void run() {
        try {
            View view = this.fragment.getView();
            Toolbar toolbar = (Toolbar) (view == null ? null : view.findViewById(R.id.toolbar));
            if (toolbar != null) {
                DalraRoFragment fragment = this.fragment;
                int i = DalraRoFragment.defaultPosition;
                toolbar.setBackgroundColor(Color.parseColor(fragment.getMainViewModel().getRemoteAppTheme().getAppBarColor()));
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }
}
