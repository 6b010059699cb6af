/*
 * When its dialog is dismissed, this also dismisses the owning PostOptionsBottomSheet, so the
 * sheet closes with it.
 */
package app.dalraro.comment;

import android.content.DialogInterface;

public final class OnDismissCallback implements DialogInterface.OnDismissListener {
    public final PostOptionsBottomSheet owner;

    @Override
    public final void onDismiss(DialogInterface it) {
        this.owner.dismiss();
    }

    public OnDismissCallback(PostOptionsBottomSheet owner) {
        this.owner = owner;
    }
}
