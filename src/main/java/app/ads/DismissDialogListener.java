/*
 * Shared stateless click handler that closes whichever dialog reports the click, whatever button
 * was pressed.
 */
package app.ads;

import android.content.DialogInterface;

public final class DismissDialogListener implements DialogInterface.OnClickListener {
    public static final DismissDialogListener INSTANCE = new DismissDialogListener();

    @Override
    public final void onClick(DialogInterface anInterface, int which) {
        anInterface.dismiss();
    }
}
