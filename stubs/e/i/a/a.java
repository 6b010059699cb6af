/* Stand-in for the obfuscated name of com.jakewharton.threetenabp.AndroidThreeTen: a is init. */
package e.i.a;

import android.app.Application;

import com.jakewharton.threetenabp.AndroidThreeTen;

public final class a {
    private a() {
    }

    /** init */
    public static void a(Application application) {
        AndroidThreeTen.init(application);
    }
}
