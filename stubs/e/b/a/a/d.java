// Stand-in for Play Billing's BillingClientImpl (R8 name e.b.a.a.d) without Google Play: it answers unpaid.
// Tests only: addPurchaseForTest(Purchase) is the one way to make the store hold a purchase.
package e.b.a.a;

import android.app.Activity;
import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import com.android.billingclient.api.BillingClient;
import com.android.billingclient.api.BillingResult;
import com.android.billingclient.api.Purchase;
import com.android.billingclient.api.SkuDetails;
import com.android.billingclient.api.SkuDetailsResponseListener;

import org.json.JSONException;
import org.json.JSONObject;

import java.text.NumberFormat;
import java.util.ArrayList;
import java.util.List;
import java.util.Locale;

/**
 * Connects at once, describes the SKUs asked for (made-up title, price and period), holds no purchase, and a billing
 * flow ends with the user cancelling. Only a test's own call may add a purchase: addPurchaseForTest(Purchase) makes
 * queryPurchases answer it; clearPurchasesForTest() empties the store again. Results arrive on the main thread.
 */
public final class d extends c {
    private static final List<Purchase> heldPurchases = new ArrayList<>();
    private static final String[] NUMBER_WORDS = {"one", "two", "three", "four", "five", "six", "seven", "eight",
            "nine", "ten", "eleven", "twelve"};

    private final Context context;
    private final h purchasesUpdatedListener;
    private final Handler mainHandler = new Handler(Looper.getMainLooper());
    private volatile boolean connected;

    /** The first argument is the library-version override of BillingClientImpl; it is always null. */
    public d(String versionOverride, Context context, h listener) {
        this.context = context;
        this.purchasesUpdatedListener = listener;
    }

    /** Tests only: the store holds this purchase from now on, as if the user had bought it on another device. */
    public static void addPurchaseForTest(Purchase purchase) {
        synchronized (heldPurchases) {
            heldPurchases.add(purchase);
        }
    }

    /** Tests only: the store holds no purchase again. */
    public static void clearPurchasesForTest() {
        synchronized (heldPurchases) {
            heldPurchases.clear();
        }
    }

    @Override
    public void f(e_2 listener) {
        connected = true;
        mainHandler.post(() -> listener.a(new g(BillingClient.BillingResponseCode.OK, "")));
    }

    @Override
    public boolean b() {
        return connected;
    }

    @Override
    public void e(i params, SkuDetailsResponseListener listener) {
        if (!connected) {
            mainHandler.post(() -> listener.onSkuDetailsResponse(
                    result(BillingClient.BillingResponseCode.SERVICE_DISCONNECTED, "Service disconnected."), null));
            return;
        }
        List<SkuDetails> details = new ArrayList<>();
        for (String sku : params.b) {
            details.add(describe(sku, params.a));
        }
        mainHandler.post(() -> listener.onSkuDetailsResponse(result(BillingClient.BillingResponseCode.OK, ""), details));
    }

    @Override
    public Purchase.PurchasesResult d(String skuType) {
        if (!connected) {
            return new Purchase.PurchasesResult(
                    result(BillingClient.BillingResponseCode.SERVICE_DISCONNECTED, "Service disconnected."), null);
        }
        // skuType is ignored, so every held purchase answers either type; Play answers only
        // purchases of the type asked.
        synchronized (heldPurchases) {
            return new Purchase.PurchasesResult(result(BillingClient.BillingResponseCode.OK, ""),
                    new ArrayList<>(heldPurchases));
        }
    }

    @Override
    public g c(Activity activity, f params) {
        if (!connected) {
            return new g(BillingClient.BillingResponseCode.SERVICE_DISCONNECTED, "Service disconnected.");
        }
        if (params.g == null || params.g.isEmpty()) {
            return new g(BillingClient.BillingResponseCode.DEVELOPER_ERROR, "SkuDetails must be provided.");
        }
        // There is no Play Store purchase screen here: the flow starts and the user leaves it without buying.
        mainHandler.post(() -> purchasesUpdatedListener.a(
                new g(BillingClient.BillingResponseCode.USER_CANCELED, "User canceled."), null));
        return new g(BillingClient.BillingResponseCode.OK, "");
    }

    @Override
    public void a(a params, b listener) {
        if (!connected) {
            mainHandler.post(() -> listener.a(
                    new g(BillingClient.BillingResponseCode.SERVICE_DISCONNECTED, "Service disconnected.")));
            return;
        }
        synchronized (heldPurchases) {
            for (int index = 0; index < heldPurchases.size(); index++) {
                Purchase purchase = heldPurchases.get(index);
                if (purchase.getPurchaseToken().equals(params.a)) {
                    heldPurchases.set(index, acknowledged(purchase));
                }
            }
        }
        mainHandler.post(() -> listener.a(new g(BillingClient.BillingResponseCode.OK, "")));
    }

    private static BillingResult result(int responseCode, String debugMessage) {
        return BillingResult.newBuilder().setResponseCode(responseCode).setDebugMessage(debugMessage).build();
    }

    private static Purchase acknowledged(Purchase purchase) {
        try {
            JSONObject json = new JSONObject(purchase.getOriginalJson());
            json.put("acknowledged", true);
            return new Purchase(json.toString(), purchase.getSignature());
        } catch (JSONException e) {
            throw new IllegalStateException(e);
        }
    }

    /** Made-up store listing for a SKU id such as "app_six_months_sub": title "Six Months (app name)", period P6M. */
    private SkuDetails describe(String sku, String skuType) {
        List<String> words = new ArrayList<>();
        for (String word : sku.toLowerCase(Locale.US).split("[^a-z0-9]+")) {
            if (!word.isEmpty() && !word.equals("app") && !word.equals("sub") && !word.equals("subs")) {
                words.add(word);
            }
        }
        StringBuilder name = new StringBuilder();
        for (String word : words) {
            if (name.length() > 0) {
                name.append(' ');
            }
            name.append(Character.toUpperCase(word.charAt(0))).append(word.substring(1));
        }
        if (name.length() == 0) {
            name.append(sku);
        }
        String period;
        long cents;
        if (words.contains("week") || words.contains("weekly")) {
            period = "P1W";
            cents = 99;
        } else {
            int months = 1;
            if (words.contains("year") || words.contains("yearly") || words.contains("annual")) {
                months = 12;
            } else {
                for (String word : words) {
                    for (int n = 0; n < NUMBER_WORDS.length; n++) {
                        if (word.equals(NUMBER_WORDS[n]) || word.equals(String.valueOf(n + 1))) {
                            months = n + 1;
                        }
                    }
                }
            }
            period = months % 12 == 0 ? "P" + (months / 12) + "Y" : "P" + months + "M";
            // A longer period costs less a month; every price ends in .99.
            cents = (299L * months - 50L * (months - 1)) / 100 * 100 + 99;
        }
        String appName = String.valueOf(context.getApplicationInfo().loadLabel(context.getPackageManager()));
        NumberFormat priceFormat = NumberFormat.getCurrencyInstance(Locale.US);
        try {
            JSONObject json = new JSONObject();
            json.put("productId", sku);
            json.put("type", skuType);
            json.put("title", name + " (" + appName + ")");
            json.put("name", name.toString());
            json.put("description", name + " subscription to " + appName);
            json.put("price", priceFormat.format(cents / 100.0));
            json.put("price_amount_micros", cents * 10000L);
            json.put("price_currency_code", "USD");
            if (BillingClient.SkuType.SUBS.equals(skuType)) {
                json.put("subscriptionPeriod", period);
            }
            json.put("packageName", context.getPackageName());
            return new SkuDetails(json.toString());
        } catch (JSONException e) {
            throw new IllegalStateException(e);
        }
    }
}
