// Stand-in for Google Mobile Ads' MobileAds (the served play-services-ads 19.0.1 needs Google Play services):
// initialize completes at once and setRequestConfiguration keeps the configuration.
package com.google.android.gms.ads;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import e.h.b.b.a.p;
import e.h.b.b.a.w.b;
import e.h.b.b.a.w.c;

import java.util.Collections;

public final class MobileAds {
    private static volatile p requestConfiguration = new p(-1, -1, null, Collections.emptyList(), null);

    private MobileAds() {
    }

    public static void initialize(Context context, c listener) {
        new Handler(Looper.getMainLooper()).post(() -> listener.a(new b()));
    }

    public static void setRequestConfiguration(p configuration) {
        if (configuration == null) {
            throw new IllegalArgumentException("Null passed to setRequestConfiguration.");
        }
        requestConfiguration = configuration;
    }

    public static p getRequestConfiguration() {
        return requestConfiguration;
    }
}
