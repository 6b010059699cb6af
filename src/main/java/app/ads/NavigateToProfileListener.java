/*
 * Dialog click handler that, for any button, tells the activity's navigation controller to go to
 * the profile destination, without dismissing the dialog itself.
 */
package app.ads;

import android.content.DialogInterface;

import com.pelvitec.soundsofplanetsandspace.R;
import com.pelvitec.soundsofplanetsandspace.ui.MainActivity;

public final class NavigateToProfileListener implements DialogInterface.OnClickListener {
    public final MainActivity activity;


    public NavigateToProfileListener(MainActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onClick(DialogInterface anInterface, int which) {
        MainActivity mainActivity = this.activity;
        // The three nulls pass no arguments, no navigation options and no navigator extras.
        mainActivity.getNavController().navigate(R.id.myProfileFragment, null, null, null);
    }
}
