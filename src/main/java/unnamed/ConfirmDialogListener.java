/*
 * Button listener that fires its callback, when one is set, and then dismisses the dialog it
 * belongs to.
 */
package unnamed;

import android.content.DialogInterface;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

public final class ConfirmDialogListener implements DialogInterface.OnClickListener {
    @Override
    public final void onClick(DialogInterface d, int w) {
        Function0<Unit> function0 = this.callback;
        if (function0 != null) {
            function0.invoke();
        }
        // Dismissal comes last, so an exception from the callback skips it.
        d.dismiss();
    }

    public ConfirmDialogListener(Function0<Unit> callback) {
        this.callback = callback;
    }

    public final Function0<Unit> callback;
}
