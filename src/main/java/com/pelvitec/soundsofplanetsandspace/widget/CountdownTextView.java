/*
 * Text view that drives a countdown ticker through a handler. Attaching to a window posts the
 * ticker, and detaching removes any pending run, so the ticker only runs while the view is
 * attached. The ticker is given this view, and deadline is public and mutable.
 */
package com.pelvitec.soundsofplanetsandspace.widget;

import android.content.Context;
import android.os.Handler;
import android.os.SystemClock;
import android.util.AttributeSet;

import com.google.android.material.textview.MaterialTextView;

import space.sounds.core.timer.CountdownTicker;

public final class CountdownTextView extends MaterialTextView {
    public final Handler countdownHandler;
    public long deadline;
    public final CountdownTicker tickRunnable;

    public CountdownTextView(Context context, AttributeSet attrs) {
        super(context, attrs);
        // A Handler built without a looper binds to the constructing thread's looper.
        this.countdownHandler = new Handler();
        // Starts at construction time in uptime milliseconds, a clock that does not advance during
        // deep sleep, so any comparison must use SystemClock.uptimeMillis.
        this.deadline = SystemClock.uptimeMillis();
        this.tickRunnable = new CountdownTicker(this);
    }

    public final Handler getCountdownHandler() {
        return this.countdownHandler;
    }

    public static void getCountdownHandler$annotations() {
    }

    @Override
    public void onAttachedToWindow() {
        super.onAttachedToWindow();
        getCountdownHandler().post(this.tickRunnable);
    }

    @Override
    public void onDetachedFromWindow() {
        // Callbacks are removed before the superclass detaches, so a pending tick cannot run on a
        // view that has left the window.
        getCountdownHandler().removeCallbacks(this.tickRunnable);
        super.onDetachedFromWindow();
    }
}
