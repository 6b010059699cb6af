/* Stand-in for com.google.android.material.dialog.MaterialAlertDialogBuilder under its half-obfuscated name (package
   e.h.b.c.p): the real builder; b() is show(), c(text, listener) is setNegativeButton. */
package e.h.b.c.p;

import android.content.Context;
import android.content.DialogInterface;

import androidx.appcompat.app.AlertDialog;

public class MaterialAlertDialogBuilder extends com.google.android.material.dialog.MaterialAlertDialogBuilder {
    public MaterialAlertDialogBuilder(Context context, int overrideThemeResId) {
        super(context, overrideThemeResId);
    }

    /** show */
    public AlertDialog b() {
        return show();
    }

    /** setNegativeButton */
    public com.google.android.material.dialog.MaterialAlertDialogBuilder c(CharSequence text,
                                                                         DialogInterface.OnClickListener listener) {
        return setNegativeButton(text, listener);
    }
}
