/*
 * Receives a PurchaseSubscriptionFragment from HiltSubscriptionFragmentBase on that fragment's
 * first attach.
 */
package app.ui.purchase;

import com.pelvitec.soundsofplanetsandspace.ui.spaces.purchase.PurchaseSubscriptionFragment;

public interface SubscriptionFragmentEntryPoint {
    public abstract void inject(PurchaseSubscriptionFragment fragment);
}
