// Stands in for dagger.hilt.android.internal.modules.ApplicationContextModule: holds the application context
// the component's providers read (the real one's provide methods are package-private, so these are public).
package u.a.a.c.d;

import android.app.Application;
import android.content.Context;

import dagger.hilt.android.internal.Contexts;

public final class a {

    private final Context applicationContext;

    public a(Context applicationContext) {
        this.applicationContext = applicationContext;
    }

    public Context provideContext() {
        return applicationContext;
    }

    public Application provideApplication() {
        return Contexts.getApplication(applicationContext);
    }
}
