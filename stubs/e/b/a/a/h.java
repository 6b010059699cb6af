// Stand-in for Play Billing's PurchasesUpdatedListener (R8 name e.b.a.a.h): a = onPurchasesUpdated.
package e.b.a.a;

import com.android.billingclient.api.Purchase;

import java.util.List;

public interface h {
    void a(g billingResult, List<Purchase> purchases);
}
