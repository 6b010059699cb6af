/*
 * Application that gives WorkManager a configuration built around an injected worker factory, and
 * on creation initializes Kotpref, vector-drawable compat support and ThreeTen time-zone data,
 * then wraps this context and an emoji font request in an e_2 passed to t.l.b.a.d.
 */
package com.pelvitec.soundsofplanetsandspace;

import app.core.BaseApplication;

import com.chibatching.kotpref.Kotpref;

import androidx.appcompat.app.AppCompatDelegate;
import t.l.b.e_2;
import androidx.work.Configuration;
import t.p.b.a;

import y.q.c.j;
import androidx.core.provider.FontRequest;
import com.jakewharton.threetenabp.AndroidThreeTen;

public final class PlanetsApp extends BaseApplication implements Configuration.Provider {

    /**
     * Public field with no setter shown; it has to be assigned before WorkManager first asks for
     * its configuration.
     */
    public a workerFactory;

    @Override
    public Configuration getWorkManagerConfiguration() {
        Configuration.Builder builder = new Configuration.Builder();
        // getWorkerFactory never returns normally while the field is null, so building the
        // configuration fails until it has been set.
        builder.setWorkerFactory(getWorkerFactory());
        Configuration configuration = builder.build();
        j.d(configuration, "Builder()\n            .setWorkerFactory(workerFactory)\n            .build()");
        return configuration;
    }

    /**
     * Returns the assigned factory; when it is null, j.k is called with the property name, and if
     * that returns, throw null raises a NullPointerException.
     */
    public final a getWorkerFactory() {
        a factory = this.workerFactory;
        if (factory != null) {
            return factory;
        }
        j.k("workerFactory");
        throw null;
    }

    @Override
    public void onCreate() {
        super.onCreate();
        // The preference holders (AuthPref, UserData) read and write through Kotpref.
        Kotpref.INSTANCE.init(this);
        AppCompatDelegate.setCompatVectorFromResourcesEnabled(true);
        // Loads the time-zone rules that the threetenabp date/time classes need before first use.
        AndroidThreeTen.init(this);
        // Emoji support backed by the downloadable Google emoji font
        FontRequest fontRequest = new FontRequest("com.google.android.gms.fonts", "com.google.android.gms", "Noto Color Emoji Compat", R.array.com_google_android_gms_fonts_certs);
        e_2 processInitializer = new e_2(this, fontRequest);
        t.l.b.a.d(processInitializer);
    }
}
