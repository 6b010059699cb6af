// Stand-in for the ads identifier's AdvertisingIdClient (the served play-services-ads-identifier 17.0.0 needs Google
// Play services): a made-up advertising id, kept for the install, with limit-ad-tracking off.
package com.google.android.gms.ads.identifier;

import android.content.Context;
import android.content.SharedPreferences;

import java.util.UUID;

public class AdvertisingIdClient {
    private static final String PREFS = "com.google.android.gms.ads.identifier.AdvertisingIdClient";

    /**
     * Works on any thread, unlike the library, which throws when called on the main thread.
     */
    public static synchronized Info getAdvertisingIdInfo(Context context) {
        SharedPreferences prefs = context.getApplicationContext().getSharedPreferences(PREFS, Context.MODE_PRIVATE);
        String id = prefs.getString("advertising_id", null);
        if (id == null) {
            id = UUID.randomUUID().toString();
            prefs.edit().putString("advertising_id", id).apply();
        }
        return new Info(id, false);
    }

    /** Called by the served Firebase Analytics (measurement) code; there is no Play services version to check. */
    public static void setShouldSkipGmsCoreVersionCheck(boolean skip) {
    }

    public static final class Info extends e.h.b.b.a.v.a.a_2 {
        public Info(String advertisingId, boolean limitAdTrackingEnabled) {
            super(advertisingId, limitAdTrackingEnabled);
        }

        public String getId() {
            return a;
        }

        public boolean isLimitAdTrackingEnabled() {
            return b;
        }

        @Override
        public String toString() {
            return "{" + a + "}" + b;
        }
    }
}
