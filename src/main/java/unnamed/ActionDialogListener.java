/*
 * Dialog click listener that invokes an optional Kotlin callback and then dismisses the dialog; a
 * null callback just dismisses.
 */
package unnamed;

import android.content.DialogInterface;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

public final class ActionDialogListener implements DialogInterface.OnClickListener {
    @Override
    public final void onClick(DialogInterface dialog, int n) {
        Function0<Unit> function0 = this.callback;
        if (function0 != null) {
            function0.invoke();
        }
        // Runs after the callback, so a callback that throws leaves the dialog undismissed.
        dialog.dismiss();
    }

    public ActionDialogListener(Function0<Unit> callback) {
        this.callback = callback;
    }

    public final Function0<Unit> callback;
}
