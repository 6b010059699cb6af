/* Stand-in for the obfuscated name of androidx.appcompat.app.AppCompatDelegate: v(flag) is
   setCompatVectorFromResourcesEnabled. */
package t.b.c;

import androidx.appcompat.app.AppCompatDelegate;

public final class k {
    private k() {
    }

    /** setCompatVectorFromResourcesEnabled */
    public static void v(boolean enabled) {
        AppCompatDelegate.setCompatVectorFromResourcesEnabled(enabled);
    }
}
