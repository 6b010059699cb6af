/*
 * Prepares MainActivity's ad area while ads load. It sets the container height, puts three dots in
 * the loading TextView, and builds a repeating animator that drives LoadingDotsSpanListener over
 * them. The animator is stored on the activity whether or not it starts, so the ad observers can
 * cancel it. It starts, and the text is shown, only when the remote app limits enable ad loading.
 * Otherwise the text is hidden.
 */
package app.ads;

import android.animation.ValueAnimator;
import android.text.SpannableString;
import android.text.style.ForegroundColorSpan;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.TextView;

import com.pelvitec.soundsofplanetsandspace.R;
import com.pelvitec.soundsofplanetsandspace.ui.MainActivity;

public final class LoadingAnimationTask implements Runnable {
        public final MainActivity activity;

        public LoadingAnimationTask(MainActivity mainActivity) {
            this.activity = mainActivity;
        }

        @Override
        public final void run() {
            ViewGroup.LayoutParams adViewParams = ((FrameLayout) activity.findViewById(R.id.ad_parent)).getLayoutParams();
            adViewParams.height =  e.h.b.b.a.f.f.a(activity);
            MainActivity mainActivity = activity;
            String ellipses= "...";
            TextView textView = (TextView)mainActivity.findViewById(R.id.ad_loading_tv);
            String transparent = "";
            ForegroundColorSpan alphaForegroundColorSpan = new ForegroundColorSpan(0);
            SpannableString spannableStringEllipses = new SpannableString(transparent + ellipses);
            // Only this first lookup is null-checked; the visibility calls below assume the view
            // exists.
            if (textView != null) {
                textView.setText((CharSequence)spannableStringEllipses);
            }

            // Animates the integers 0 through 4 (three dots plus one) every 800 ms, repeating
            // until it is cancelled.
            ValueAnimator valueAnimator = ValueAnimator.ofInt(0, ellipses.length() + 1);
            valueAnimator.setRepeatCount(ValueAnimator.INFINITE);
            valueAnimator.setDuration(800L);
            valueAnimator.addUpdateListener(new LoadingDotsSpanListener(ellipses,
                    spannableStringEllipses, alphaForegroundColorSpan, transparent, textView));
            activity.setAdTextAnimator(valueAnimator);
            if(activity.getMainViewModel().getRemoteAppLimits().getShowAdLoading()){
                ((TextView) mainActivity.findViewById(R.id.ad_loading_tv)).setVisibility(View.VISIBLE);
                //Animate ellipses for AD Loading
                ValueAnimator adTextAnimator = mainActivity.getAdTextAnimator();
                if(adTextAnimator != null) {
                    adTextAnimator.start();
                }
            }else{
                ((TextView) mainActivity.findViewById(R.id.ad_loading_tv)).setVisibility(View.GONE);
            }

        }
    }
