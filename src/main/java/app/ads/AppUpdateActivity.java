/*
 * Abstract activity layer that checks for app updates when it is created and again on every
 * resume, acting on the update info delivered to listeners. The update manager is built lazily
 * from one process-wide component, which is created under a class lock. The install-state listener
 * is also lazy, so it is only built when UpdateCheckListener registers it on the path where
 * updateType stays 0. Every start call in this package passes request code 1991, and
 * onActivityResult matches that code to show a retry message through the subclass's
 * showUpdateSnackbar.
 */
package app.ads;

import android.content.Context;
import android.content.Intent;
import android.content.IntentSender;
import android.os.Bundle;

import app.misc.CoroutineUtils;

import e.h.b.d.a.a.b;
import kotlin.Lazy;

public abstract class AppUpdateActivity extends BaseBillingActivity {
    public static final int defaultCode2 = 0;
    /**
     * Read only through getAppUpdateManager; it holds the provider below, not a manager built at
     * construction.
     */
    public final Lazy appUpdateManager;
    /**
     * Read only by UpdateCheckListener, which registers its value with the manager before a start
     * call that uses updateType 0.
     */
    public final Lazy installStateListener;

    public AppUpdateActivity() {
        // Creates the shared app update manager for this activity.
        final class AppUpdateManagerProvider extends y.q.c.k implements y.q.b.a {
            AppUpdateManagerProvider() {
                super(0);
            }

            @Override
            public Object c() {
                Context context = AppUpdateActivity.this;
                e.h.b.d.a.a.v_2 component;
                // Locking on u_2's class makes the null check and the creation atomic, so two
                // activities arriving here together still share a single a_4.
                synchronized (e.h.b.d.a.a.u_2.class) {
                    if (e.h.b.d.a.a.u_2.a_4 == null) {
                        Context applicationContext = context.getApplicationContext();
                        // Prefers the application context so the static a_4 does not keep this
                        // activity alive, and falls back to the activity itself when there is
                        // none.
                        e.h.b.d.a.a.g module = new e.h.b.d.a.a.g(applicationContext != null ? applicationContext : context);
                        e.h.b.d.a.a.u_2.w0(module, e.h.b.d.a.a.g.class);
                        e.h.b.d.a.a.u_2.a_4 = new e.h.b.d.a.a.v_2(module);
                    }
                    component = e.h.b.d.a.a.u_2.a_4;
                }
                b manager = component.f.a();
                return manager;
            }
        }
        this.appUpdateManager = CoroutineUtils.lazy(new AppUpdateManagerProvider());

        final class InstallStateListenerProvider extends y.q.c.k implements y.q.b.a {
            InstallStateListenerProvider() {
                super(0);
            }

            @Override
            public Object c() {
                return new InstallStateListener(AppUpdateActivity.this);
            }
        }
        this.installStateListener = CoroutineUtils.lazy(new InstallStateListenerProvider());
    }

    public final b getAppUpdateManager() {
        return (b) this.appUpdateManager.getValue();
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Any result other than RESULT_OK for code 1991, a user cancel included, leads to the
        // retry message with a null action.
        if (requestCode == 1991 && resultCode != RESULT_OK) {
            this.showUpdateSnackbar("App Update failed, please try again on the next app launch", "OK", null);
        }
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // UpdateCheckListener chooses between the two update types; onResume attaches its own
        // listener to a fresh task.
        e.h.b.d.a.i.o<e.h.b.d.a.a.a> updateInfoTask = this.getAppUpdateManager().b();
        UpdateCheckListener listener = new UpdateCheckListener(this);
        updateInfoTask.b(e.h.b.d.a.i.d.a, listener);
    }

    @Override
    public void onResume() {
        super.onResume();
        e.h.b.d.a.i.o<e.h.b.d.a.a.a> updateInfoTask = this.getAppUpdateManager().b();
        // Runs on every resume, so the restart prompt appears again each time the user returns
        // while the status is still 11.
        e.h.b.d.a.i.b listener = new e.h.b.d.a.i.b() {
            @Override
            public void a(Object result) {
                e.h.b.d.a.a.a appUpdateInfo = (e.h.b.d.a.a.a) result;
                // 11: the update has been downloaded and waits for a restart.
                if (appUpdateInfo.l() == 11) {
                    AppUpdateActivity activity = AppUpdateActivity.this;
                    activity.showUpdateSnackbar("An update has just been downloaded", "RESTART", new RestartAction(activity));
                }

                try {
                    // When p() is 3, the same info is passed back to the start call with type 1
                    // and code 1991 on each resume; a SendIntentException is only printed.
                    if (appUpdateInfo.p() == 3) {
                        AppUpdateActivity.this.getAppUpdateManager().d(appUpdateInfo, 1, AppUpdateActivity.this, 1991);
                    }
                } catch (IntentSender.SendIntentException e) {
                    e.printStackTrace();
                }
            }
        };
        updateInfoTask.b(e.h.b.d.a.i.d.a, listener);
    }

    /**
     * Subclasses must accept a null action, as onActivityResult passes; RestartAction is the only
     * non-null action used in this package.
     */
    public abstract void showUpdateSnackbar(String message, String actionText, kotlin.jvm.functions.Function0<kotlin.Unit> action);
}
