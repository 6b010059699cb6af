/*
 * Dialog button listener that opens its link in the browser through MainActivity. The which
 * argument is ignored, so any button it is attached to does the same thing.
 */
package app.ads;

import android.content.DialogInterface;

import com.pelvitec.soundsofplanetsandspace.ui.MainActivity;

public final class OpenLinkDialogListener implements DialogInterface.OnClickListener {
    public final MainActivity activity;
    public final String link;

    public OpenLinkDialogListener(MainActivity activity, String link) {
        this.activity = activity;
        this.link = link;
    }

    @Override
    public final void onClick(DialogInterface dialog, int which) {
        activity.openBrowser(link);
    }
}
