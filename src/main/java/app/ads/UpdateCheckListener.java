/*
 * Handles the update info fetched in onCreate and starts an update with code 1991, but only when
 * p() is 2.
 */
package app.ads;

import android.content.IntentSender;

import e.h.b.d.a.a.a;
import e.h.b.d.a.i.b;

public final class UpdateCheckListener implements b {
    public final AppUpdateActivity activity;

    @Override
    public void a(Object value) {
        a result = (a) value;
        if (result.p() == 2) {
            try {
                int stalenessDays = result.q();
                // 1 = immediate update, 0 = flexible update.
                int updateType = 0;
                // Type 1 is chosen when q() exceeds 3 and m(1) holds, or when e(), with null read
                // as 0, is at least 45 and m(1) holds. Otherwise type 0 is used if m(0) holds, and
                // nothing starts if it does not. E.g. q()=2, e()=50 and m(1) true give type 1.
                if (stalenessDays <= 3 || !result.m(1)) {
                    Number priority = result.e();
                    if ((priority == null ? Integer.valueOf(0) : priority).intValue() < 45 || !result.m(1)) {
                        if (!result.m(0)) {
                            return;
                        }
                    } else {
                        updateType = 1;
                    }
                } else {
                    updateType = 1;
                }
                if (updateType == 0) {
                    // Only type 0 registers the install-state listener before the start call.
                    this.activity.getAppUpdateManager().c((e.h.b.d.a.d.b) this.activity.installStateListener.getValue());
                }
                this.activity.getAppUpdateManager().d(result, updateType, this.activity, 1991);
            } catch (IntentSender.SendIntentException e) {
                e.printStackTrace();
            }
        }
    }

    public UpdateCheckListener(AppUpdateActivity activity) {
        this.activity = activity;
    }
}
