/* Stand-in for the obfuscated name of androidx.core.content.res.ResourcesCompat: d(context, id) is getFont. */
package t.i.c.b;

import android.content.Context;
import android.graphics.Typeface;

import androidx.core.content.res.ResourcesCompat;

public final class h {
    private h() {
    }

    /** getFont */
    public static Typeface d(Context context, int id) {
        return ResourcesCompat.getFont(context, id);
    }
}
