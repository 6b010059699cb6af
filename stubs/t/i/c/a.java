/* Stand-in for the obfuscated name of androidx.core.content.ContextCompat: b is getColor, c getColorStateList, d
   getDrawable. */
package t.i.c;

import android.content.Context;
import android.content.res.ColorStateList;
import android.graphics.drawable.Drawable;

import androidx.core.content.ContextCompat;

public final class a {
    private a() {
    }

    /** getColor */
    public static int b(Context context, int id) {
        return ContextCompat.getColor(context, id);
    }

    /** getColorStateList */
    public static ColorStateList c(Context context, int id) {
        return ContextCompat.getColorStateList(context, id);
    }

    /** getDrawable */
    public static Drawable d(Context context, int id) {
        return ContextCompat.getDrawable(context, id);
    }
}
