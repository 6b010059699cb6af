/*
 * Shows an "Ad Info" dialog for an ad, built with the Material alert dialog builder on
 * MainActivity. It always has an OK button that dismisses the dialog. It adds a More button that
 * opens the ad's link in the browser, but only when a link is given.
 */
package app.ads;

import com.pelvitec.soundsofplanetsandspace.R;
import com.pelvitec.soundsofplanetsandspace.ui.MainActivity;

import com.google.android.material.dialog.MaterialAlertDialogBuilder;
import kotlin.text.StringsKt;

public final class AdInfoDialogHandler extends y.q.c.k implements y.q.b.p {
        public final MainActivity activity;

        public AdInfoDialogHandler(MainActivity mainActivity) {
            super(2);
            this.activity = mainActivity;
        }

        @Override
        public Object l(Object link, Object message) {
            String link2 = (String)link;
            String message2 = (String)message;

            // isBlank also treats whitespace-only text as blank, so a message of "  " gets the
            // default text too.
            String shownMessage = StringsKt.isBlank(message2) ? "This is an Advertisement" : message2;
            MainActivity mainActivity = activity;
            MaterialAlertDialogBuilder builder = new MaterialAlertDialogBuilder(mainActivity, R.style.MaterialAlertDialogTheme);
            builder.setTitle("Ad Info");
            builder.setMessage(shownMessage);


            DismissDialogListener2 positiveButtonListener = DismissDialogListener2.INSTANCE;
            builder.setPositiveButton("OK", positiveButtonListener);

            // A blank link leaves the dialog with just the OK button.
            if (!StringsKt.isBlank(link2)) {
                OpenLinkDialogListener moreButtonListener = new OpenLinkDialogListener(mainActivity, link2);
                builder.setNeutralButton("More", moreButtonListener);
            }

            builder.show();
            return y.m.a;
        }
    }
