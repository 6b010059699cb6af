/*
 * Dialog button handler that closes the dialog and then moves the owning
 * PurchaseSubscriptionFragment's navigation controller one destination up.
 */
package app.ui.purchase;

import android.content.DialogInterface;

import com.pelvitec.soundsofplanetsandspace.ui.spaces.purchase.PurchaseSubscriptionFragment;
import androidx.navigation.fragment.NavHostFragment;

public final class DismissAndPopListener implements android.content.DialogInterface.OnClickListener {
    public final PurchaseSubscriptionFragment fragment;

    public DismissAndPopListener(com.pelvitec.soundsofplanetsandspace.ui.spaces.purchase.PurchaseSubscriptionFragment fragment) {
        super();
        this.fragment = fragment;
    }

    @java.lang.Override()
    public final void onClick(android.content.DialogInterface dialog, int which) {
        dialog.dismiss();
        // Dismissal comes first, so the dialog is gone before navigateUp changes destination. The
        // button index `which` is ignored, so every button behaves the same.
        NavHostFragment.findNavController(fragment).navigateUp();
    }
}
