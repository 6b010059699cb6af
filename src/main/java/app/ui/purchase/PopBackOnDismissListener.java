/*
 * Dismiss listener that moves the PurchaseSubscriptionFragment's navigation controller up whenever
 * the dialog closes, whatever caused the dismissal.
 */
package app.ui.purchase;

import android.content.DialogInterface;

import com.pelvitec.soundsofplanetsandspace.ui.spaces.purchase.PurchaseSubscriptionFragment;
import androidx.navigation.fragment.NavHostFragment;

public final class PopBackOnDismissListener implements android.content.DialogInterface.OnDismissListener {
    public final PurchaseSubscriptionFragment fragment;

    public PopBackOnDismissListener(com.pelvitec.soundsofplanetsandspace.ui.spaces.purchase.PurchaseSubscriptionFragment fragment) {
        super();
        this.fragment = fragment;
    }

    @java.lang.Override()
    public final void onDismiss(android.content.DialogInterface it) {
        // The DialogInterface argument is unused; the fragment captured at construction decides
        // which navigation controller moves.
        NavHostFragment.findNavController(fragment).navigateUp();
    }
}
