package app.ads;

import e.h.b.b.a.w.b;

/**
 * Initialization callback whose result is ignored. One shared instance is used.
 */
public final class NoOpListener implements e.h.b.b.a.w.c {
    public static final  NoOpListener INSTANCE = new NoOpListener();

    @Override
    public final void a(b initializationStatus) {
        // The initialization status is not used.
    }
}
