/*
 * Static providers. The Firebase methods return each library's default instance, and the
 * application and context come from the module object passed in. The event bus is the library-wide
 * default whatever module is given. checkBuilderRequirement rejects a null requirement and names
 * its class.
 */
package app.misc;

import android.app.Application;
import android.content.Context;

import com.google.firebase.firestore.FirebaseFirestore;
import com.google.firebase.functions.FirebaseFunctions;
import com.google.firebase.remoteconfig.FirebaseRemoteConfig;

import org.greenrobot.eventbus.EventBus;

/**
 * The application module's providers (ProvidersModule is the module's instance): Firebase services, the application and its
 * context, the event bus.
 */
public final class ModuleProviders {
    private ModuleProviders() {
    }

    public static FirebaseFirestore provideFirestore() {
        return FirebaseFirestore.getInstance();
    }

    public static e.h.d.a0.i provideFirebaseFunctions() {
        // The default Functions instance is cast to the declared return type.
        return (e.h.d.a0.i) FirebaseFunctions.getInstance();
    }

    public static FirebaseRemoteConfig provideFirebaseRemoteConfig() {
        return FirebaseRemoteConfig.getInstance();
    }

    public static Application provideApplication(u.a.a.c.d.a module) {
        return module.provideApplication();
    }

    public static Context provideContext(u.a.a.c.d.a module) {
        return module.provideContext();
    }

    public static EventBus provideEventBus(ProvidersModule module) {
        return EventBus.getDefault();
    }

    /** Dagger's Preconditions.checkBuilderRequirement */
    public static <T> void checkBuilderRequirement(T requirement, Class<T> clazz) {
        if (requirement == null) {
            // Example: a missing Application requirement fails with "android.app.Application must
            // be set".
            throw new IllegalStateException(clazz.getCanonicalName() + " must be set");
        }
    }
}
