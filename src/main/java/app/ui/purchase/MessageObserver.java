/*
 * One-shot observer for the view model's message LiveData. It shows the first delivered message,
 * then removes every observer the fragment's view lifecycle owner registered on that LiveData,
 * itself included.
 */
package app.ui.purchase;

import com.pelvitec.soundsofplanetsandspace.ui.spaces.purchase.PurchaseSubscriptionFragment;

import androidx.lifecycle.Observer;

public final class MessageObserver implements Observer<java.lang.String> {
    public final PurchaseSubscriptionFragment fragment;

    public MessageObserver(com.pelvitec.soundsofplanetsandspace.ui.spaces.purchase.PurchaseSubscriptionFragment fragment) {
        super();
        this.fragment = fragment;
    }

    @java.lang.Override()
    public void onChanged(java.lang.String it) {
        fragment.showMessage(it);
        // Removal happens after showMessage, so the first message is shown and later values reach
        // no observer of this owner.
        fragment.getMainViewModel().getMessage().removeObservers(fragment.getViewLifecycleOwner());
    }
}
