/*
 * Shared click handler that deliberately does nothing, for buttons that need a listener but no
 * action.
 */
package app.ads;

import android.content.DialogInterface;

public final class NoOpDialogListener implements DialogInterface.OnClickListener {
    public static final NoOpDialogListener INSTANCE = new NoOpDialogListener();

    @Override
    public final void onClick(DialogInterface dialog, int which) {
    }
}
