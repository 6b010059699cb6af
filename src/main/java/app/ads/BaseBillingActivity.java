/*
 * Base activity that owns the billing client, decides whether the user is premium and, if not,
 * drives ad loading. onCreate connects billing through initBillingClient, and a successful setup
 * stores the client in the main view model and runs restorePurchases. That scan, the purchase
 * listener and handlePurchase all end in setPremiumUser. With true, setPremiumUser just marks the
 * view model; with false it reads the signed-in user's token claims and falls back to
 * loadAdsWhenReady when there is no user, or on a failure or cancel. onCreate also observes
 * one-shot purchase and restore events, which start the billing flow or rerun restorePurchases.
 */
package app.ads;

import android.content.Context;
import android.os.Bundle;

import com.android.billingclient.api.Purchase;
import com.android.billingclient.api.SkuDetails;
import com.google.firebase.analytics.FirebaseAnalytics;
import com.google.firebase.auth.FirebaseAuth;
import com.pelvitec.soundsofplanetsandspace.model.PurchaseItem;
import com.pelvitec.soundsofplanetsandspace.ui.MainActivityViewModel;
import com.pelvitec.soundsofplanetsandspace.ui.UserAccountViewModel;

import app.glide.Event;
import app.misc.CoroutineUtils;

import e.b.a.a.e_2;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.Executor;

import n.a.s1;
import kotlinx.coroutines.Dispatchers;
import n.a.w1;

import org.json.JSONObject;

import unnamed.AndroidUtilsKt;
import timber.log.Timber;
import androidx.lifecycle.Observer;
import androidx.lifecycle.ViewModelKt;
import androidx.lifecycle.ViewModelLazy;
import kotlin.Lazy;
import kotlin.jvm.internal.Reflection;

public abstract class BaseBillingActivity extends t.b.c.i {
    public static final int defaultCode = 0;
    /**
     * Both view models come from this activity's own store and default factory; ids 0 and 1 select
     * identical branches in the providers.
     */
    public final Lazy mainViewModel;
    public final Lazy userViewModel;
    /**
     * BillingClientFactory reads purchaseListener, which the constructor assigns after this field,
     * so the client must not be requested before construction finishes.
     */
    public final Lazy billingClient;
    public final e.b.a.a.h purchaseListener;

    public BaseBillingActivity() {
        n.a.x_2 job = CoroutineUtils.newJob(null, 1);
        w1 mainDispatcher = n.a.a.p.b_4;
        y.o.f.a.a_2.d((s1) job, mainDispatcher).plus(new n.a.h0("BaseBillingActivity"));
        ViewModelFactoryProvider mainFactory = new ViewModelFactoryProvider(0, this);
        this.mainViewModel = new ViewModelLazy<>(Reflection.getOrCreateKotlinClass(MainActivityViewModel.class), new ViewModelStoreProvider(0, this), mainFactory);
        ViewModelFactoryProvider userFactory = new ViewModelFactoryProvider(1, this);
        this.userViewModel = new ViewModelLazy<>(Reflection.getOrCreateKotlinClass(UserAccountViewModel.class), new ViewModelStoreProvider(1, this), userFactory);

        // Creates the billing client bound to this activity's purchase listener.
        final class BillingClientFactory extends y.q.c.k implements y.q.b.a {
            BillingClientFactory() {
                super(0);
            }

            @Override
            public Object c() {
                Context applicationContext = BaseBillingActivity.this.getApplicationContext();
                e.b.a.a.h listener = BaseBillingActivity.this.purchaseListener;
                if (applicationContext == null) {
                    throw new IllegalArgumentException("Please provide a valid Context.");
                }
                // A null listener here means the lazy client was forced before the constructor
                // assigned purchaseListener.
                if (listener == null) {
                    throw new IllegalArgumentException("Please provide a valid listener for purchases updates.");
                }
                return new e.b.a.a.d(null, applicationContext, listener);
            }
        }
        this.billingClient = CoroutineUtils.lazy(new BillingClientFactory());
        this.purchaseListener = new e.b.a.a.h() {
            @Override
            public final void a(e.b.a.a.g billingResult, List<Purchase> purchases) {
                int responseCode = billingResult.a;
                // Only code 0 with a non-null list is handled, passing each purchase to
                // handlePurchase in turn; code 0 with a null list falls through to the generic log
                // line, as does every code other than 1.
                if (responseCode == 0 && purchases != null) {
                    for (Purchase purchase : purchases) {
                        BaseBillingActivity.this.handlePurchase(purchase);
                    }
                } else if (responseCode == 1) {
                    Timber.d("Billing error canceled", new Object[0]);
                } else {
                    Timber.d("Billing error " + billingResult.a, new Object[0]);
                }
            }
        };
    }

    /**
     * Reads only the first SKU, so it expects at least one; the error code is added under value
     * only when isSuccess is false.
     */
    public static final void logPurchaseEvent(BaseBillingActivity activity, Purchase purchase, boolean isSuccess, int errorCode) {
        FirebaseAnalytics mFirebaseAnalytics = FirebaseAnalytics.getInstance(activity);
        Bundle bundle = new Bundle();
        bundle.putString("item_id", purchase.getSkus().get(0));
        bundle.putString("start_date", c0.b.a.o.u().toString());
        bundle.putString("success", String.valueOf(isSuccess));
        if (!isSuccess) {
            bundle.putString("value", String.valueOf(errorCode));
        }
        mFirebaseAnalytics.logEvent("purchase", bundle);
    }

    public final void initBillingClient() {
        Timber.tag("SA_BILLING").d("initBillingClient method call");
        // The callback's a receives the setup result, and b calls initBillingClient again, so the
        // connection is retried with no limit or delay.
        this.getBillingClient().f(new e_2() {
            @Override
            public void a(e.b.a.a.g billingResult) {
                boolean isConnected = billingResult.a == 0;
                Timber.tag("SA_BILLING").d("initBillingClient method call responseCode%s", billingResult.a);
                // On code 0 the view model receives the client before restorePurchases runs;
                // otherwise only the numeric code is posted as the message, e.g. the string "3".
                if (isConnected) {
                    MainActivityViewModel model = BaseBillingActivity.this.getMainViewModel();
                    e.b.a.a.c client = BaseBillingActivity.this.getBillingClient();
                    model.getConnectedBillingClient().setValue(client);
                    BaseBillingActivity.this.restorePurchases();
                } else {
                    MainActivityViewModel model = BaseBillingActivity.this.getMainViewModel();
                    String failMessage = String.valueOf(billingResult.a);
                    model.getMessage().setValue(failMessage);
                }
            }

            @Override
            public void b() {
                BaseBillingActivity.this.initBillingClient();
            }
        });
    }

    public final void loadAdsWhenReady() {
        // Premium is reset to false before observing, so the ad path always starts from the
        // non-premium state.
        this.getMainViewModel().setPremiumUser(false);
        this.getMainViewModel().getRemoteConfigAndAdIdMediator().observe(this, new Observer() {
            @Override
            public void onChanged(Object value) {
                Boolean ready = (Boolean) value;
                Timber.tag("SA_ADS_LOADING").d("remoteConfigAndAdIdMediator observer ready %s", ready);
                // The mediator stays observed until it emits true: each false emission fires both
                // triggers again. The first true picks in-house ads, loaded on the IO dispatcher
                // in the view model scope, or default ads. It then removes every observer this
                // activity holds on the mediator, so ads load once per call.
                if (ready) {
                    MainActivityViewModel model = BaseBillingActivity.this.getMainViewModel();
                    boolean enableInHouseAds = model.getRemoteAppLimits().getEnableInHouseAds();
                    Timber.tag("SA_ADS_LOADING").d("loadAds Call REMOTE_KEY_IN_HOUSE_ADD %s", enableInHouseAds);
                    if (enableInHouseAds) {
                        Timber.tag("SA_ADS_LOADING").d("loadAndActivateInHouseAds method call");
                        CoroutineUtils.launch(ViewModelKt.getViewModelScope(model), Dispatchers.getIO(), null, (kotlin.jvm.functions.Function2<kotlinx.coroutines.CoroutineScope, kotlin.coroutines.Continuation<? super kotlin.Unit>, Object>) (scope, continuation) -> LoadInHouseAdsActionKt.loadAndActivateInHouseAds(model, continuation), 2, null);
                    } else {
                        model.getLoadDefaultAds().setValue(Boolean.TRUE);
                    }
                    BaseBillingActivity.this.getMainViewModel().getRemoteConfigAndAdIdMediator().removeObservers(BaseBillingActivity.this);
                } else {
                    MainActivityViewModel model = BaseBillingActivity.this.getMainViewModel();
                    model.getRemoteConfigTrigger().setValue(kotlin.Unit.INSTANCE);
                    model.getAdIdTrigger().setValue(kotlin.Unit.INSTANCE);
                }
            }
        });
    }

    /**
     * The billing paths call this with true; false defers the decision to the token claims before
     * ads are considered.
     */
    public final void setPremiumUser(boolean isPremiumUser) {
        Timber.tag("SA_BILLING").d("setPremiumUser method call premium %s", isPremiumUser);
        if (isPremiumUser) {
            this.getMainViewModel().setPremiumUser(isPremiumUser);
        } else {
            e.h.d.q.s_2 user = AndroidUtilsKt.getCurrentUser();
            com.google.android.gms.tasks.Task task = null;
            com.google.android.gms.tasks.Task<e.h.d.q.t_2> tokenTask;
            com.google.android.gms.tasks.Task<e.h.d.q.t_2> listenedTask;
            // With no current user, or a null task, task stays null and the check at the end calls
            // loadAdsWhenReady at once.
            if (user != null && (tokenTask = FirebaseAuth.getInstance(user.a0()).o(user, true)) != null) {
                e.h.b.b.m.g successListener = new e.h.b.b.m.g() {
                    @Override
                    public void a(Object result) {
                        e.h.d.q.t_2 tokenResult = (e.h.d.q.t_2) result;
                        // A claim counts only when it is a Boolean true; a missing or non-Boolean
                        // value reads as false, e.g. premiumUser given as the string "true" still
                        // leads to loadAdsWhenReady.
                        Object superUserClaim = tokenResult.b.get("superUser");
                        Boolean superUserValue = superUserClaim instanceof Boolean ? (Boolean) superUserClaim : null;
                        boolean superUser = superUserValue == null ? false : superUserValue.booleanValue();
                        Object premiumClaim = tokenResult.b.get("premiumUser");
                        Boolean premiumValue = premiumClaim instanceof Boolean ? (Boolean) premiumClaim : null;
                        boolean premiumUser = premiumValue == null ? false : premiumValue.booleanValue();
                        Object guestPremiumClaim = tokenResult.b.get("guestPremiumUser");
                        Boolean guestPremiumValue = guestPremiumClaim instanceof Boolean ? (Boolean) guestPremiumClaim : null;
                        boolean guestPremiumUser = guestPremiumValue == null ? false : guestPremiumValue.booleanValue();
                        ((UserAccountViewModel) BaseBillingActivity.this.userViewModel.getValue()).loginPending = superUser;
                        if (!premiumUser && !guestPremiumUser) {
                            BaseBillingActivity.this.loadAdsWhenReady();
                        } else {
                            Timber.tag("SA_BILLING").d("premiumUser || guestPremiumUser condition met");
                            BaseBillingActivity.this.getMainViewModel().setPremiumUser(true);
                        }
                    }
                };
                listenedTask = tokenTask;
                listenedTask.addOnSuccessListener(e.h.b.b.m.l.a, successListener);
            } else {
                listenedTask = null;
            }
            // A failure or a cancel both fall back to loadAdsWhenReady, so a token problem shows
            // ads rather than granting premium.
            if (listenedTask != null) {
                e.h.b.b.m.f failureListener = new e.h.b.b.m.f() {
                    @Override
                    public final void b(Exception it) {
                        BaseBillingActivity.this.loadAdsWhenReady();
                    }
                };
                Executor mainThread = e.h.b.b.m.l.a;
                listenedTask.addOnFailureListener(mainThread, failureListener);
                listenedTask.addOnCanceledListener(mainThread, new e.h.b.b.m.d() {
                    @Override
                    public final void c() {
                        BaseBillingActivity.this.loadAdsWhenReady();
                    }
                });
                task = listenedTask;
            }
            if (task == null) {
                this.loadAdsWhenReady();
            }
        }
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The billing connection starts before the observers are attached; an event whose content
        // comes back null is skipped.
        this.initBillingClient();
        this.getMainViewModel().getPurchaseItemEventLive().observe(this, new Observer() {
            @Override
            public void onChanged(Object t) {
                PurchaseItem purchaseItem = (PurchaseItem) ((Event) t).getContentIfNotHandled();
                if (purchaseItem != null) {
                    BaseBillingActivity activity = BaseBillingActivity.this;
                    SkuDetails skuDetails = purchaseItem.getSkuDetail();
                    y.q.c.j.c(skuDetails);
                    ArrayList<SkuDetails> skuDetailsList = new ArrayList<>();
                    skuDetailsList.add(skuDetails);
                    // Builds the billing flow params for the selected SKU.
                    if (skuDetailsList.isEmpty()) {
                        // The list always holds exactly one element, so only the null check can
                        // throw here and the size > 1 block is skipped.
                        throw new IllegalArgumentException("SkuDetails must be provided.");
                    }
                    int size = skuDetailsList.size();
                    for (int index = 0; index < size; index++) {
                        if (skuDetailsList.get(index) == null) {
                            throw new IllegalArgumentException("SKU cannot be null.");
                        }
                    }
                    if (skuDetailsList.size() > 1) {
                        SkuDetails first = skuDetailsList.get(0);
                        String type = first.getType();
                        int typeCount = skuDetailsList.size();
                        for (int index = 0; index < typeCount; index++) {
                            SkuDetails details = skuDetailsList.get(index);
                            // A play_pass_subs type on either side exempts that pair from both the
                            // type match and the package match.
                            if (!type.equals("play_pass_subs") && !details.getType().equals("play_pass_subs")
                                    && !type.equals(details.getType())) {
                                throw new IllegalArgumentException("SKUs should have the same type.");
                            }
                        }
                        String packageName = first.zzc();
                        int packageCount = skuDetailsList.size();
                        for (int index = 0; index < packageCount; index++) {
                            SkuDetails details = skuDetailsList.get(index);
                            if (!type.equals("play_pass_subs") && !details.getType().equals("play_pass_subs")
                                    && !packageName.equals(details.zzc())) {
                                throw new IllegalArgumentException("All SKUs must have the same package name.");
                            }
                        }
                    }
                    e.b.a.a.f flowParams = new e.b.a.a.f();
                    flowParams.a = !skuDetailsList.get(0).zzc().isEmpty();
                    flowParams.b = null;
                    flowParams.e = null;
                    flowParams.c = null;
                    flowParams.d = null;
                    flowParams.f = 0;
                    flowParams.g = skuDetailsList;
                    flowParams.h = false;
                    // A non-zero launch response is only logged; begin_checkout is logged below in
                    // either case.
                    int responseCode = activity.getBillingClient().c(activity, flowParams).a;
                    if (responseCode != 0) {
                        Timber.d("Billing start error " + responseCode, new Object[0]);
                    }

                    FirebaseAnalytics mFirebaseAnalytics = FirebaseAnalytics.getInstance(activity);
                    Bundle bundle = new Bundle();
                    bundle.putString("item_id", purchaseItem.getSku());
                    bundle.putString("start_date", c0.b.a.o.u().toString());
                    mFirebaseAnalytics.logEvent("begin_checkout", bundle);
                }
            }
        });
        this.getMainViewModel().getRestoreEventLive().observe(this, new Observer() {
            @Override
            public void onChanged(Object t) {
                Boolean restore = (Boolean) ((Event) t).getContentIfNotHandled();
                if (restore != null) {
                    // The Boolean value is ignored; any non-null event reruns restorePurchases.
                    restore.booleanValue();
                    BaseBillingActivity.this.restorePurchases();
                }
            }
        });
    }

    /**
     * Does nothing while the client's b() is false; initBillingClient calls this again after a
     * successful setup.
     */
    public final void restorePurchases() {
        Timber.tag("SA_BILLING").d("restorePurchase method call isReady %s", this.getBillingClient().b());
        if (this.getBillingClient().b()) {
            // Only the purchase list for the "subs" type is scanned.
            Iterable purchases = this.getBillingClient().d("subs").getPurchasesList();
            y.m restored = null;
            if (purchases != null) {
                Purchase found = null;
                for (Object item : purchases) {
                    Purchase purchase = (Purchase) item;
                    boolean matches;
                    // Purchased (state is not pending) but not yet acknowledged.
                    if (purchase.getPurchaseState() == 1
                            && !purchase.isAcknowledged()) {
                        // Unacknowledged purchased entries go to handlePurchase and never count as
                        // found; the scan stops at the first other entry whose first SKU is a
                        // subscription id.
                        this.handlePurchase(purchase);
                        matches = false;
                    } else {
                        matches = this.isSubscriptionSku(purchase.getSkus().get(0));
                    }
                    if (matches) {
                        found = purchase;
                        break;
                    }
                }
                if (found != null) {
                    this.setPremiumUser(true);
                    restored = y.m.a;
                }
            }
            // restored stays null when the list is null or empty, or when nothing matched. E.g.
            // with a single unacknowledged monthly purchase, handlePurchase calls
            // setPremiumUser(true), found stays null, and setPremiumUser(false) then runs the
            // claim check.
            if (restored == null) {
                this.setPremiumUser(false);
            }
        }
    }

    /**
     * Exact, case-sensitive match against three fixed ids; a null sku returns false.
     */
    public final boolean isSubscriptionSku(String sku) {
        String[] subscriptionSku = new String[]{"app_monthly_sub", "app_six_months_sub", "app_yearly_sub"};
        for (String element : subscriptionSku) {
            if (element.equals(sku)) {
                return true;
            }
        }
        return false;
    }

    public final MainActivityViewModel getMainViewModel() {
        return (MainActivityViewModel) this.mainViewModel.getValue();
    }

    public final e.b.a.a.c getBillingClient() {
        return (e.b.a.a.c) this.billingClient.getValue();
    }

    public final void handlePurchase(final Purchase purchase) {
        // A purchase whose first SKU is not a subscription id is ignored; a match sets premium
        // first, then acknowledges only a purchased entry that is not yet acknowledged.
        if (this.isSubscriptionSku(purchase.getSkus().get(0))) {
            this.setPremiumUser(true);
            if (purchase.getPurchaseState() == 1 && !purchase.isAcknowledged()) {
                String purchaseToken = purchase.getPurchaseToken();
                if (purchaseToken == null) {
                    throw new IllegalArgumentException("Purchase token must be set");
                }
                e.b.a.a.a acknowledgePurchaseParams = new e.b.a.a.a();
                acknowledgePurchaseParams.a = purchaseToken;
                // The outcome is reported by a toast and a purchase analytics event; premium stays
                // set even when acknowledgement fails.
                this.getBillingClient().a(acknowledgePurchaseParams, new e.b.a.a.b() {
                    @Override
                    public final void a(e.b.a.a.g billingResult) {
                        int responseCode = billingResult.a;
                        if (responseCode == 0) {
                            Timber.d("Purchase consume completed", new Object[0]);
                            AndroidUtilsKt.showToast(BaseBillingActivity.this, "Purchase success", 0);
                            BaseBillingActivity.logPurchaseEvent(BaseBillingActivity.this, purchase, true, billingResult.a);
                        } else {
                            BaseBillingActivity.logPurchaseEvent(BaseBillingActivity.this, purchase, false, responseCode);
                            Timber.d("Purchase consume failed " + billingResult.a, new Object[0]);
                            AndroidUtilsKt.showToast(BaseBillingActivity.this, "Purchase failed " + billingResult.a, 0);
                        }
                    }
                });
            }
        }
    }
}
