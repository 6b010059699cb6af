/* Stand-in for the obfuscated name of com.google.android.material.dialog.MaterialAlertDialogBuilder: the real builder;
   b() is show(). */
package e.h.b.c.p;

import android.content.Context;

import androidx.appcompat.app.AlertDialog;

import com.google.android.material.dialog.MaterialAlertDialogBuilder;

public class b extends MaterialAlertDialogBuilder {
    public b(Context context, int overrideThemeResId) {
        super(context, overrideThemeResId);
    }

    /** show */
    public AlertDialog b() {
        return show();
    }
}
