// Stand-in for Play Core's appupdate.AppUpdateInfo (R8 name e.h.b.d.a.a.a): it wraps the real info. e =
// clientVersionStalenessDays, l = installStatus, m = isUpdateTypeAllowed, p = updateAvailability, q = updatePriority.
package e.h.b.d.a.a;

import com.google.android.play.core.appupdate.AppUpdateInfo;

public final class a {
    final AppUpdateInfo info;

    a(AppUpdateInfo info) {
        this.info = info;
    }

    public Integer e() {
        return info.clientVersionStalenessDays();
    }

    public int l() {
        return info.installStatus();
    }

    public boolean m(int appUpdateType) {
        return info.isUpdateTypeAllowed(appUpdateType);
    }

    public int p() {
        return info.updateAvailability();
    }

    public int q() {
        return info.updatePriority();
    }
}
