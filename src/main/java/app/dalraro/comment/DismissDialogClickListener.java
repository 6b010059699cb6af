/*
 * A stateless dialog listener that dismisses its dialog whichever button was pressed. One shared
 * object is kept in instance.
 */
package app.dalraro.comment;

import android.content.DialogInterface;

public final class DismissDialogClickListener implements DialogInterface.OnClickListener {
    public static final app.dalraro.comment.DismissDialogClickListener instance;

    @Override
    public final void onClick(DialogInterface dialog, int which) {
        dialog.dismiss();
    }

    static {
        DismissDialogClickListener listener = new DismissDialogClickListener();
        instance = listener;
    }
}
