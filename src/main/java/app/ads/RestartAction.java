/*
 * Snackbar action passed to showUpdateSnackbar; when invoked, it calls a() on the activity's
 * update manager.
 */
package app.ads;

import y.q.b.a;

public final class RestartAction extends y.q.c.k implements a {
    public final AppUpdateActivity activity;

    @Override
    public Object c() {
        this.activity.getAppUpdateManager().a();
        return y.m.a;
    }

    public RestartAction(AppUpdateActivity activity) {
        super(0);
        this.activity = activity;
    }
}
