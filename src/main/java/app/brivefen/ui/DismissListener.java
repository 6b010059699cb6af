/*
 * Shared stateless listener that calls dismiss again on whichever dialog reports being dismissed.
 */
package app.brivefen.ui;

import android.content.DialogInterface;

public final class DismissListener implements DialogInterface.OnDismissListener {
    public static final DismissListener INSTANCE = new DismissListener();

    @Override
    public final void onDismiss(DialogInterface dialog) {
        dialog.dismiss();
    }
}
