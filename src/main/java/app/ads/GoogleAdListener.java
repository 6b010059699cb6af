/*
 * Listens to the Google Mobile Ads banner on MainActivity and holds the same request that was
 * loaded into it. s only logs. y logs and marks the activity's ads as loaded, which stops both ad
 * observers from redoing setup while the ad container is shown. w builds an AdClick tagged
 * "GoogleAd" from view model data plus the location and keyword set kept in the request. It sends
 * that AdClick through googleAdClickedAction on the IO dispatcher, in the view model's scope.
 */
package app.ads;

import android.location.Location;

import com.pelvitec.soundsofplanetsandspace.model.AdClick;
import com.pelvitec.soundsofplanetsandspace.ui.MainActivity;
import com.pelvitec.soundsofplanetsandspace.ui.MainActivityViewModel;

import app.misc.CoroutineUtils;

import e.h.b.b.a.e_2;

import java.util.Set;

import kotlinx.coroutines.Dispatchers;
import timber.log.Timber;
import androidx.lifecycle.ViewModelKt;

public final class GoogleAdListener extends e.h.b.b.a.c {
    public final MainActivity activity;
    public final e_2 adRequest;

    public GoogleAdListener(MainActivity activity, e_2 adRequest) {
        this.activity = activity;
        this.adRequest = adRequest;
    }

    @Override
    public void s(e.h.b.b.a.l adError) {
        Timber.tag("SA_ADS_LOADING").d("onAdFailedToLoad method callback");
    }

    @Override
    public void y() {
        Timber.tag("SA_ADS_LOADING").d("onAdLoaded method callback");
        activity.setAdsLoaded(true);
    }

    @Override
    public void w() {
        Timber.tag("SA_ADS_LOADING").d("onAdLeftApplication(Ad Clicked) method callback");
        MainActivityViewModel viewModel = activity.getMainViewModel();
        // Location and keywords are read from the request passed to the constructor, not from the
        // view model.
        Location location = adRequest.a.e;
        Set keywords = adRequest.a.d;

        String advertisingId;
        e.h.b.b.a.v.a.a_2 info = viewModel.getAdvertisingIdInfo().getValue();
        // Missing info, or a null id field, gives an empty advertisingId. userId below is built
        // the same way, so both carry the same value.
        if(info == null || info.a == null){
            advertisingId = "";
        }else {
            advertisingId = info.a;
        }
        long timeElapsed = viewModel.getElapsedMillis();
        boolean hasDNT = viewModel.getAdvertisingIdInfo().getValue() == null? false :viewModel.getAdvertisingIdInfo().getValue().b;
        String now = c0.b.a.o.u().toString();
        String userId = viewModel.getAdvertisingIdInfo().getValue() == null || viewModel.getAdvertisingIdInfo().getValue().a == null ? "" : viewModel.getAdvertisingIdInfo().getValue().a;
        String ip = CoroutineUtils.getIpAddress();
        String formattedTime = c0.b.a.r.I().F(c0.b.a.t.a.l_3);

        // Without a location, both coordinates stay null rather than becoming zero.
        Double latitude = location == null ? null : location.getLatitude();
        Double longitude = location == null ? null : location.getLongitude();

        // Google clicks have no ad id but include keywords and coordinates.
        AdClick adClick = new AdClick(advertisingId, userId,  timeElapsed, hasDNT, now, "com.pelvitec.soundsofplanetsandspace", ip, formattedTime, null, "GoogleAd", keywords, latitude, longitude);
        CoroutineUtils.launch(ViewModelKt.getViewModelScope(viewModel), Dispatchers.getIO(), null, (kotlin.jvm.functions.Function2<kotlinx.coroutines.CoroutineScope, kotlin.coroutines.Continuation<? super kotlin.Unit>, Object>) (scope, continuation) -> GoogleAdClickedActionKt.googleAdClickedAction(viewModel, adClick, continuation), 2, null);
    }
}
