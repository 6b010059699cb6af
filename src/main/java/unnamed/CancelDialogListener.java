/*
 * Dismisses the clicked dialog after running its optional callback; with a null callback it only
 * dismisses.
 */
package unnamed;

import android.content.DialogInterface;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

public final class CancelDialogListener implements DialogInterface.OnClickListener {
    @Override
    public final void onClick(DialogInterface dialog, int n) {
        Function0<Unit> function0 = this.callback;
        if (function0 != null) {
            function0.invoke();
        }
        // If the callback throws, this dismiss is never reached.
        dialog.dismiss();
    }

    public CancelDialogListener(Function0<Unit> callback) {
        this.callback = callback;
    }

    public final Function0<Unit> callback;
}
