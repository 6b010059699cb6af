// Stand-in for Google Mobile Ads' AdSize (R8 name e.h.b.b.a.f): f = SMART_BANNER, a(ctx) = getHeightInPixels.
package e.h.b.b.a;

import android.content.Context;
import android.util.DisplayMetrics;

public final class f {
    /** Full width; the height follows the screen height (32, 50 or 90 dp). */
    public static final f f = new f(-1, -2);

    private final int widthDp;
    private final int heightDp;

    private f(int widthDp, int heightDp) {
        this.widthDp = widthDp;
        this.heightDp = heightDp;
    }

    public int a(Context context) {
        DisplayMetrics metrics = context.getResources().getDisplayMetrics();
        int dp = heightDp;
        if (dp == -2) {
            int screenHeightDp = (int) (metrics.heightPixels / metrics.density);
            dp = screenHeightDp <= 400 ? 32 : screenHeightDp <= 720 ? 50 : 90;
        }
        return (int) (dp * metrics.density + 0.5f);
    }
}
