// Stand-in for Google Mobile Ads' AdView (the served play-services-ads 19.0.1 needs Google Play services): a plain
// banner that loads at once (onAdLoaded on its AdListener) and reports its clicks (onAdLeftApplication).
package com.google.android.gms.ads;

import android.content.Context;
import android.graphics.Color;
import android.os.Handler;
import android.os.Looper;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.TextView;

import e.h.b.b.a.c;
import e.h.b.b.a.e_2;
import e.h.b.b.a.f;

public class AdView extends FrameLayout {
    private final Handler mainHandler = new Handler(Looper.getMainLooper());
    private c adListener;
    private TextView banner;

    public AdView(Context context) {
        super(context);
    }

    public AdView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public AdView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    public void setAdListener(c listener) {
        this.adListener = listener;
    }

    /**
     * The request is ignored and the banner is a fixed local text view whose listener is called on
     * the next main-loop turn, where the real AdView fetches an ad over the network.
     */
    public void loadAd(e_2 adRequest) {
        if (banner == null) {
            banner = new TextView(getContext());
            banner.setText("Test Ad");
            banner.setGravity(Gravity.CENTER);
            banner.setTextColor(Color.DKGRAY);
            banner.setBackgroundColor(Color.LTGRAY);
            banner.setOnClickListener(view -> {
                if (adListener != null) {
                    adListener.w();
                }
            });
            addView(banner, new LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, f.f.a(getContext())));
        }
        TextView loadedBanner = banner;
        mainHandler.post(() -> {
            if (banner == loadedBanner && adListener != null) {
                adListener.y();
            }
        });
    }

    public void destroy() {
        removeAllViews();
        banner = null;
        adListener = null;
    }
}
