/*
 * Holds an activity and a link, and opens the link through MainActivity.openBrowser as soon as c
 * is called, the same as OpenLinkAction.
 */
package app.ads;

import com.pelvitec.soundsofplanetsandspace.ui.MainActivity;

import y.q.b.a;

public final class OpenLinkDelayedAction extends y.q.c.k implements a {
    public final MainActivity activity;
    public final String link;

    public OpenLinkDelayedAction(MainActivity activity, String link) {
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
