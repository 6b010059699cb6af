/*
 * Handles a click on an in-house ad by recording the click and then offering to open the ad's
 * link. It reads the advertising info and elapsed time from MainActivity's view model, and the IP
 * from CoroutineUtils. It packs these into an AdClick tagged "InHouseAd" and hands that to
 * inHouseAdClickedAction on the IO dispatcher, in the view model's scope. The external-link dialog
 * is shown straight away, without waiting for that background work, and its action opens the link.
 */
package app.ads;

import com.pelvitec.soundsofplanetsandspace.model.AdClick;
import com.pelvitec.soundsofplanetsandspace.ui.MainActivity;
import com.pelvitec.soundsofplanetsandspace.ui.MainActivityViewModel;

import app.misc.CoroutineUtils;

import e.h.b.b.a.v.a;

import kotlinx.coroutines.Dispatchers;
import androidx.lifecycle.ViewModelKt;

public final class AdClickHandler extends y.q.c.k implements y.q.b.q {
        public final MainActivity activity;
        public AdClickHandler(MainActivity mainActivity) {
            super(3);
            this.activity = mainActivity;
        }

        @Override
        public Object k(Object adId, Object link, Object message) {
            // The three arguments are cast to String, so any other type throws ClassCastException
            // here.
            String adId2 = (String)adId;
            String link2 = (String)link;
            String message2 = (String)message;
            MainActivityViewModel viewModel = activity.getMainViewModel();

            String advertisingId;
            a.a_2 info = viewModel.getAdvertisingIdInfo().getValue();
            // With no advertising info yet, or with info whose id field is null, the id falls back
            // to the empty string. userId below is derived the same way, so the two always match.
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
            // In-house clicks pass the ad id and no keywords or location.
            AdClick adClick = new AdClick(advertisingId, userId,  timeElapsed, hasDNT, now, "com.pelvitec.soundsofplanetsandspace", ip, formattedTime, adId2, "InHouseAd", null, null, null);
            CoroutineUtils.launch(ViewModelKt.getViewModelScope(viewModel), Dispatchers.getIO(), null, (kotlin.jvm.functions.Function2<kotlinx.coroutines.CoroutineScope, kotlin.coroutines.Continuation<? super kotlin.Unit>, Object>) (scope, continuation) -> InHouseAdClickedActionKt.inHouseAdClickedAction(viewModel, adClick, continuation), 2, null);
            MainActivity mainActivity = activity;
            OpenLinkAction action = new OpenLinkAction(mainActivity, link2);
            mainActivity.showExternalLinkDialog(message2, action);

            return y.m.a;
        }
    }
