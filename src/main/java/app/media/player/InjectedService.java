/*
 * Lazily creates one component manager and, on the first onCreate, injects this service through it
 * before the platform's onCreate runs.
 */
package app.media.player;

import android.app.Service;

import com.pelvitec.soundsofplanetsandspace.mediaplayer.MediaPlayerService;

public abstract class InjectedService extends Service implements u.a.b.b {

    public volatile u.a.a.c.c.f componentManager;
    public final Object componentLock = new Object();
    public boolean injected = false;

    @Override
    public final Object d() {
        // Double-checked locking: volatile lets the unlocked read see a fully built manager, and
        // the locked recheck keeps two threads from both creating one.
        if (componentManager == null) {
            synchronized (componentLock) {
                if (componentManager == null) {
                    componentManager = new u.a.a.c.c.f(this);
                }
            }
        }
        return componentManager.d();
    }

    @Override
    public void onCreate() {
        if (!injected) {
            injected = true;
            // Throws ClassCastException unless d() returns a ServiceInjector and this service is a
            // MediaPlayerService.
            ServiceInjector injector = (ServiceInjector) d();
            ((ServiceInjector) injector).injectService((MediaPlayerService) this);
        }
        super.onCreate();
    }
}
