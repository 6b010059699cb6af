/*
 * Shared, stateless dialog button listener that closes whichever dialog it is attached to,
 * regardless of which button was pressed.
 */
package app.ui.media.internal;

import android.content.DialogInterface;

public final class DismissDialogListener implements DialogInterface.OnClickListener {
    public static final DismissDialogListener instance = new DismissDialogListener();

    @Override
    public final void onClick(DialogInterface dialog, int which) {
        dialog.dismiss();
    }
}
