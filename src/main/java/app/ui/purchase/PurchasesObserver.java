/*
 * Decides, when the billing-client LiveData emits, whether SKU details for a list of PurchaseItems
 * must be requested. Unless the fragment's forceReload is set, a non-empty cached list whose SKUs
 * match the requested SKUs in the same order is republished, and nothing is requested. Otherwise,
 * with a connected client in the view model, it requests details for the requested SKUs through a
 * SkuDetailsCallback. Without one, it publishes y.n.h.g_3 and logs an error. Every path then
 * removes the view lifecycle owner's observers from the billing-client and message LiveData.
 */
package app.ui.purchase;

import com.pelvitec.soundsofplanetsandspace.model.PurchaseItem;
import com.pelvitec.soundsofplanetsandspace.ui.MainActivityViewModel;
import com.pelvitec.soundsofplanetsandspace.ui.spaces.purchase.PurchaseSubscriptionFragment;

import app.ads.SkuDetailsCallback;
import app.glide.Event;
import app.misc.CoroutineUtils;

import java.util.ArrayList;
import java.util.Collection;
import java.util.List;

import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.Observer;
import timber.log.Timber;

public final class PurchasesObserver implements Observer<e.b.a.a.c> {
    public final PurchaseSubscriptionFragment fragment;
    public final List<PurchaseItem> items;

    public PurchasesObserver(com.pelvitec.soundsofplanetsandspace.ui.spaces.purchase.PurchaseSubscriptionFragment fragment, java.util.List<com.pelvitec.soundsofplanetsandspace.model.PurchaseItem> items) {
        super();
        this.fragment = fragment;
        this.items = items;
    }

    @SuppressWarnings({"unchecked", "rawtypes"})
    @java.lang.Override()
    public void onChanged(e.b.a.a.c billingClient) {
        MainActivityViewModel model = fragment.getMainViewModel();
        List<PurchaseItem> forItems = this.items;
        // forceReload skips the cache comparison entirely and always reaches the client query or
        // the error branch.
        boolean forceReload = fragment.forceReload;
        if (!forceReload) {
            Event cached = model.getPurchaseItemsLiveEvent().getValue();
            // Stays null when there is no cached Event or its content is null; it is TRUE only for
            // a non-empty cached list.
            Boolean hasCachedItems = null;
            if (cached != null) {
                Collection cachedItems = (List) cached.content;
                if (cachedItems != null) {
                    hasCachedItems = !cachedItems.isEmpty();
                }
            }
            if (y.q.c.j.a(hasCachedItems, Boolean.TRUE)) {
                Event cachedEvent = model.getPurchaseItemsLiveEvent().getValue();
                Iterable cachedItems = (List) cachedEvent.content;
                ArrayList requestedSkus = new ArrayList<>(CoroutineUtils.collectionSizeOrDefault(forItems, 10));
                for (PurchaseItem item : forItems) {
                    requestedSkus.add(item.getSku());
                }
                // SKUs are gathered in list order, so the same SKUs in a different order do not
                // count as a match.
                ArrayList cachedSkus = new ArrayList<>(CoroutineUtils.collectionSizeOrDefault(cachedItems, 10));
                for (PurchaseItem item : (Iterable<PurchaseItem>) cachedItems) {
                    cachedSkus.add(item.getSku());
                }
                // Same SKUs as last time: republish the cached details instead of querying again
                if (y.q.c.j.a(requestedSkus, cachedSkus)) {
                    // Posts a new Event that holds the same cached content object, so observers
                    // receive it again as a fresh event.
                    MutableLiveData purchaseItems = model.getPurchaseItemsLiveEvent();
                    Event latest = model.getPurchaseItemsLiveEvent().getValue();
                    Object content = latest.content;
                    purchaseItems.setValue(new Event<>(content));
                    // This early return would skip the removal at the end of the method, so the
                    // removal is repeated here.
                    fragment.getMainViewModel().getConnectedBillingClient().removeObservers(fragment.getViewLifecycleOwner());
                    fragment.getMainViewModel().getMessage().removeObservers(fragment.getViewLifecycleOwner());
                    return;
                }
            }
        }
        // The billingClient argument is not used; the client is read again from the view model,
        // and the local copy is null-checked a second time.
        if (model.getConnectedBillingClient().getValue() != null) {
            e.b.a.a.c client = model.getConnectedBillingClient().getValue();
            if (client != null) {
                ArrayList skus = new ArrayList<>(CoroutineUtils.collectionSizeOrDefault(forItems, 10));
                for (PurchaseItem item : forItems) {
                    skus.add(item.getSku());
                }
                // The SKU strings are copied into a second list before being stored in the params
                // object.
                ArrayList skuList = new ArrayList<>(skus);
                e.b.a.a.i params = new e.b.a.a.i();
                params.a = "subs";
                params.b = skuList;
                // This method does not wait for SkuDetailsCallback, which gets the view model and
                // the requested items; the observers are removed right after the call.
                client.e(params, new SkuDetailsCallback(model, forItems));
            }
        } else {
            MutableLiveData purchaseItems = model.getPurchaseItemsLiveEvent();
            // An Event is still published, so observers of the items LiveData get a value even
            // when no client is connected.
            purchaseItems.setValue(new Event<>(y.n.h.g_3));
            Timber.e("Billing client is not ready or null", new Object[0]);
        }
        // This also removes MessageObserver, so neither observer reacts again for this owner.
        fragment.getMainViewModel().getConnectedBillingClient().removeObservers(fragment.getViewLifecycleOwner());
        fragment.getMainViewModel().getMessage().removeObservers(fragment.getViewLifecycleOwner());
    }
}
