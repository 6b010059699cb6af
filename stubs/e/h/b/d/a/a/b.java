// Stand-in for Play Core's appupdate.AppUpdateManager (R8 name e.h.b.d.a.a.b): the store's own stand-in,
// FakeAppUpdateManager, under the R8 letters.
package e.h.b.d.a.a;

import android.app.Activity;
import android.content.Context;
import android.content.IntentSender;

import com.google.android.play.core.appupdate.testing.FakeAppUpdateManager;

import e.h.b.d.a.i.o;

/**
 * No update is available unless a test sets one, e.g.
 * ((FakeAppUpdateManager) activity.getAppUpdateManager()).setUpdateAvailable(versionCode).
 */
public class b extends FakeAppUpdateManager {
    public b(Context context) {
        super(context);
    }

    /** completeUpdate */
    public o<Void> a() {
        return new o<Void>(completeUpdate(), result -> result);
    }

    /** getAppUpdateInfo */
    public o<a> b() {
        return new o<a>(getAppUpdateInfo(), a::new);
    }

    /** registerListener */
    public void c(e.h.b.d.a.d.b listener) {
        registerListener(listener);
    }

    /** startUpdateFlowForResult */
    public boolean d(a info, int appUpdateType, Activity activity, int requestCode)
            throws IntentSender.SendIntentException {
        return startUpdateFlowForResult(info.info, appUpdateType, activity, requestCode);
    }

    /** unregisterListener */
    public void e(e.h.b.d.a.d.b listener) {
        unregisterListener(listener);
    }
}
