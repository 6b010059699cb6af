/*
 * Install-state callback that UpdateCheckListener registers before a start call with updateType 0.
 * Status 11 prompts a restart through the activity, status 4 unregisters this listener with
 * e(this), and any other status is only logged.
 */
package app.ads;

import android.util.Log;

import com.google.android.play.core.install.InstallState;

import e.h.b.d.a.d.b;

public final class InstallStateListener implements b {
    public final AppUpdateActivity activity;

    @Override
    public void a(Object state) {
        InstallState installState = (InstallState) state;
        if (installState.installStatus() == 11) {
            AppUpdateActivity activity = this.activity;
            activity.showUpdateSnackbar("An update has just been downloaded", "RESTART", new RestartAction(activity));
        } else if (installState.installStatus() == 4) {
            this.activity.getAppUpdateManager().e(this);
        } else {
            Log.d("AppUpdate", "InstallStateUpdatedListener: state: " + installState.installStatus());
        }
    }

    public InstallStateListener(AppUpdateActivity activity) {
        this.activity = activity;
    }
}
