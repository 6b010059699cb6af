/*
 * Action that holds an activity and a link; calling c opens that link through
 * MainActivity.openBrowser. AdClickHandler passes it to the external-link dialog.
 */
package app.ads;

import com.pelvitec.soundsofplanetsandspace.ui.MainActivity;

import y.q.b.a;

public final class OpenLinkAction extends y.q.c.k implements a {
    public final MainActivity activity;
    public final String link;

    public OpenLinkAction(MainActivity activity, String link) {
        super(0);
        this.activity = activity;
        this.link = link;
    }

    @Override
    public Object c() {
        activity.openBrowser(link);
        return y.m.a;
    }
}
