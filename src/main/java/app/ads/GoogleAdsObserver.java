/*
 * Sets up the Google banner in MainActivity's ad area whenever the observed LiveData emits.
 * Whether setup runs depends only on the activity's ads-loaded flag and on whether the ad
 * container is shown. Setup reveals the banner, stops the loading-text animation and initializes
 * the Mobile Ads SDK. It then applies a request configuration listing two test device ids, loads a
 * fresh request, and attaches a GoogleAdListener that holds that same request.
 */
package app.ads;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;

import com.google.android.gms.ads.AdView;
import com.google.android.gms.ads.MobileAds;
import com.pelvitec.soundsofplanetsandspace.R;
import com.pelvitec.soundsofplanetsandspace.ui.MainActivity;

import e.h.b.b.a.e_2;

import java.util.ArrayList;
import java.util.List;
import timber.log.Timber;
import androidx.lifecycle.Observer;
import kotlin.collections.CollectionsKt;

public final class GoogleAdsObserver implements Observer {
        public final MainActivity activity;

        public GoogleAdsObserver(MainActivity mainActivity) {
            this.activity = mainActivity;
        }

        @Override
        public void onChanged(Object value) {
            Boolean it = (Boolean) value;
            MainActivity mainActivity;
            // Runs when ads aren't marked loaded or the container isn't on screen. Once
            // GoogleAdListener has marked them loaded and the container is shown, later emissions
            // do nothing.
            if (!activity.getAdsLoaded() || !((FrameLayout) activity.findViewById(R.id.ad_parent)).isShown()) {
                Timber.tag("SA_ADS_LOADING").d("loadGoogleAds observe call");
                ((FrameLayout) activity.findViewById(R.id.ad_parent)).setVisibility(View.VISIBLE);
                ((AdView) activity.findViewById(R.id.ad_view)).setVisibility(View.VISIBLE);
                //Stop Google Ads Loading Animation
                if (activity.getAdTextAnimator() != null) {
                    activity.getAdTextAnimator().cancel();
                }
                ((TextView) activity.findViewById(R.id.ad_loading_tv)).setVisibility(View.GONE);

                // Initialise AD Banner For Google
                mainActivity = activity;
                Timber.tag("SA_ADS_LOADING").d("initGoogleBannerAds method call");
                NoOpListener noOpListener = NoOpListener.INSTANCE;
                MobileAds.initialize(mainActivity, noOpListener);

                ArrayList testDeviceIds = new ArrayList();
                List testDeviceIdList = CollectionsKt.listOf(new String[]{
                        "C50C02BFF67939CDA58C6C77538AE642",
                        "B7248FD672E82F255B920D42C601EAB8"
                });
                testDeviceIds.clear();
                testDeviceIds.addAll(testDeviceIdList);
                e.h.b.b.a.p requestConfiguration = new e.h.b.b.a.p(-1, -1, null, testDeviceIds, null);
                MobileAds.setRequestConfiguration(requestConfiguration);

                e_2.a builder = new e_2.a();
                // The listener gets this same request object, so its click handling can read the
                // request's location and keywords.
                e_2 adRequest = new e_2(builder);
                ((AdView) mainActivity.findViewById(R.id.ad_view)).loadAd(adRequest);
                ((AdView) mainActivity.findViewById(R.id.ad_view)).setAdListener(new GoogleAdListener(mainActivity, adRequest));
            }
        }
    }
