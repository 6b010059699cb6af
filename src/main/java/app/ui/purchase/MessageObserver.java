package app.ui.purchase;

import com.pelvitec.soundsofplanetsandspace.ui.spaces.purchase.PurchaseSubscriptionFragment;

import t.s.g0;

/**
 * This shows each billing message once and then stops observing.
 */
public final class MessageObserver implements t.s.g0<java.lang.String> {
    public final PurchaseSubscriptionFragment fragment;

    public MessageObserver(com.pelvitec.soundsofplanetsandspace.ui.spaces.purchase.PurchaseSubscriptionFragment fragment) {
        super();
        this.fragment = fragment;
    }

    @java.lang.Override()
    public void a(java.lang.String it) {
        fragment.showMessage(it);
        // The observers are removed after the first message so later values are not shown again.
        fragment.getMainViewModel().getMessage().removeObservers(fragment.getViewLifecycleOwner());
    }
}
