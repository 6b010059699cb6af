package app.ads;

import android.os.RemoteException;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;

import com.google.android.gms.ads.AdView;
import com.pelvitec.soundsofplanetsandspace.R;
import com.pelvitec.soundsofplanetsandspace.ui.MainActivity;

import e.h.b.b.a.e_2;
import e.h.b.b.f.b;
import e.h.b.b.h.a.ik;
import e.h.b.b.h.a.im2;
import e.h.b.b.h.a.ln2;
import e.h.b.b.h.a.nn2;
import e.h.b.b.h.a.on2;
import e.h.b.b.h.a.qn2;
import e.h.b.b.h.a.ra;
import e.h.b.b.h.a.xk2;
import e.h.b.b.h.a.ya;

import java.util.ArrayList;
import java.util.List;
import java.util.Objects;

/**
 * Observer that loads the Google banner when the ad source signals. It also initializes the Mobile
 * Ads SDK and the request configuration.
 */
public final class GoogleAdsObserver implements t.s.g0 {
        public final MainActivity activity;

        public GoogleAdsObserver(MainActivity mainActivity) {
            this.activity = mainActivity;
        }

        @Override
        public void a(Object value) {
            Boolean it = (Boolean) value;
            MainActivity mainActivity;
            // It reloads only if no ad has loaded yet or the container is not visible. This avoids
            // replacing a showing banner on repeated emissions.
            if (!activity.adsLoaded || !((FrameLayout) activity.findViewById(R.id.ad_parent)).isShown()) {
                d0.a.a.c("SA_ADS_LOADING").a("loadGoogleAds observe call");
                ((FrameLayout) activity.findViewById(R.id.ad_parent)).setVisibility(View.VISIBLE);
                ((AdView) activity.findViewById(R.id.ad_view)).setVisibility(View.VISIBLE);
                //Stop Google Ads Loading Animation
                if (activity.adTextAnimator != null) {
                    // The loading animator repeats forever, so it must be cancelled here.
                    activity.adTextAnimator.cancel();
                }
                ((TextView) activity.findViewById(R.id.ad_loading_tv)).setVisibility(View.GONE);

                // Initialise AD Banner For Google
                mainActivity = activity;
                d0.a.a.c("SA_ADS_LOADING").a("initGoogleBannerAds method call");
                NoOpListener noOpListener = NoOpListener.INSTANCE;
                ln2 adsManager = ln2.e();
                // Initialization state is read and changed under the SDK's lock. If init is
                // already started, only the listener is queued. If already done, a() is called.
                // Otherwise init starts here.
                synchronized (adsManager.b) {
                    if (adsManager.d) {
                        ln2.e().a_4.add(noOpListener);
                    } else if (adsManager.e_4) {
                        adsManager.a();
                    } else {
                        // The in-progress flag is set before work begins, so concurrent calls only
                        // queue their listener.
                        adsManager.d = true;
                        ln2.e().a_4.add(noOpListener);
                        try {
                            // The helper singleton is created lazily on first use.
                            if (ra.b == null) {
                                ra.b = new ra();
                            }
                            ra.b.a(mainActivity, null);
                            adsManager.d(mainActivity);
                            adsManager.c.Q0(adsManager.new a(null));
                            adsManager.c.E5(new ya());
                            adsManager.c.U();
                            im2 settingManager = adsManager.c;
                            on2 initCallback = new on2(adsManager, mainActivity);
                            settingManager.J7(null, new b<>(initCallback));
                            Objects.requireNonNull(adsManager.g);
                            Objects.requireNonNull(adsManager.g);
                            e.h.b.b.h.a.k0.a(mainActivity);
                            e.h.b.b.h.a.x_2<Boolean> initFlag = e.h.b.b.h.a.k0.R2;
                            // When the flag check fails and b() does not end in "0", the listener
                            // is posted directly to the main handler, so it is still notified.
                            if (!xk2.j.f.a(initFlag).booleanValue() && !adsManager.b().endsWith("0")) {
                                e.h.b.b.c.a.b3("Google Mobile Ads SDK initialization functionality unavailable for this session. Ad requests can be made at any time.");
                                adsManager.h = new qn2(adsManager);
                                ik.b.post(new nn2(adsManager, noOpListener));
                            }
                        } catch (RemoteException exception) {
                            e.h.b.b.c.a.M2("MobileAdsSettingManager initialization failed", exception);
                        }
                    }
                }

                // The list is cleared and refilled, so the configuration holds exactly these two
                // ids.
                ArrayList testDeviceIds = new ArrayList();
                List testDeviceIdList = y.n.f.o(new String[]{
                        "C50C02BFF67939CDA58C6C77538AE642",
                        "B7248FD672E82F255B920D42C601EAB8"
                });
                testDeviceIds.clear();
                testDeviceIds.addAll(testDeviceIdList);
                e.h.b.b.a.p requestConfiguration = new e.h.b.b.a.p(-1, -1, null, testDeviceIds, null);
                ln2 configManager = ln2.e();
                Objects.requireNonNull(configManager);
                e.h.b.b.e.n.t_2.b(true, "Null passed to setRequestConfiguration.");
                // The configuration swap happens under the same lock as initialization.
                synchronized (configManager.b) {
                    e.h.b.b.a.p previousConfiguration = configManager.g;
                    configManager.g = requestConfiguration;
                    if (configManager.c != null) {
                        Objects.requireNonNull(previousConfiguration);
                    }
                }

                // A default request is built, and the same instance goes to GoogleAdListener for
                // click reporting.
                e_2.a builder = new e_2.a();
                e_2 adRequest = new e_2(builder);
                ((AdView) mainActivity.findViewById(R.id.ad_view)).a(adRequest);
                ((AdView) mainActivity.findViewById(R.id.ad_view)).setAdListener(new GoogleAdListener(mainActivity, adRequest));
            }
        }
    }
