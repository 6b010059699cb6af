// Stand-in for Play Core's in-app update component module (R8 name e.h.b.d.a.a.g): it holds the application context.
package e.h.b.d.a.a;

import android.content.Context;

public final class g {
    final Context a;

    public g(Context context) {
        this.a = context;
    }
}
