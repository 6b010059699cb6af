/*
 * Shows MainActivity's in-house ad pager in place of the loading text when a list of ads is
 * emitted. It uses the same loaded-or-hidden guard as the Google observer. The list is passed to
 * initCustomAds only when it has items.
 */
package app.ads;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.viewpager.widget.ViewPager;

import com.pelvitec.soundsofplanetsandspace.R;
import com.pelvitec.soundsofplanetsandspace.ui.MainActivity;

import java.util.List;
import timber.log.Timber;
import androidx.lifecycle.Observer;

public final class InHouseAdsObserver implements Observer {
        public final MainActivity activity;
        public InHouseAdsObserver(MainActivity mainActivity) {
            this.activity = mainActivity;
        }

        @Override
        public void onChanged(Object value) {
            List it = (List) value;
            if (!activity.getAdsLoaded() || !((FrameLayout)activity.findViewById(R.id.ad_parent)).isShown()) {
                Timber.tag("SA_ADS_LOADING").d("loadInHouseAds observe call");
                ((FrameLayout)activity.findViewById(R.id.ad_parent)).setVisibility(View.VISIBLE);
                ((ViewPager)activity.findViewById(R.id.in_house_ad_vp)).setVisibility(View.VISIBLE);
                //Stop Custom Ads Loading Animation
                if(activity.getAdTextAnimator() != null){
                    activity.getAdTextAnimator().cancel();
                }
                ((TextView)activity.findViewById(R.id.ad_loading_tv)).setVisibility(View.GONE);
                // An empty list still reveals the pager and hides the loading text. A null value
                // would throw at isEmpty.
                if(!it.isEmpty()) {
                    activity.initCustomAds(it);
                }
            }
        }
    }
