// Stand-in for Play Billing's BillingClient (com.android.billingclient.api.BillingClient, R8 name e.b.a.a.c), with the
// members the code calls under their R8 letters; e.b.a.a.d is the client itself.
package e.b.a.a;

import android.app.Activity;

import com.android.billingclient.api.Purchase;
import com.android.billingclient.api.SkuDetailsResponseListener;

public abstract class c {
    /** acknowledgePurchase */
    public abstract void a(a params, b listener);

    /** isReady */
    public abstract boolean b();

    /** launchBillingFlow */
    public abstract g c(Activity activity, f params);

    /** queryPurchases */
    public abstract Purchase.PurchasesResult d(String skuType);

    /** querySkuDetailsAsync */
    public abstract void e(i params, SkuDetailsResponseListener listener);

    /** startConnection */
    public abstract void f(e_2 listener);
}
