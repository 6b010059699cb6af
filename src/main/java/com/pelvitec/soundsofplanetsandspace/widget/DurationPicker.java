/*
 * Inflates the sleep timer's seven buttons in a vertical layout and gives each one a
 * DurationPickerClickListener. Every button, reset included, gets the same code 0 and this picker,
 * so the listener has to tell the buttons apart itself. Durations reach the caller only through
 * onDurationSelected, which SleepTimerFragment sets after construction.
 */
package com.pelvitec.soundsofplanetsandspace.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.LinearLayout;

import com.pelvitec.soundsofplanetsandspace.R;

import unnamed.DurationPickerClickListener;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;

/**
 * The sleep timer's buttons: each duration button hands its length in milliseconds to
 * onDurationSelected, and the reset button a negative one (DurationPickerClickListener).
 */
public final class DurationPicker extends LinearLayout {
    /**
     * Null until the owner sets it, as SleepTimerFragment does in onViewCreated.
     */
    public Function1<Long, Unit> onDurationSelected;
    public Function0<Unit> onClickAction;

    public DurationPicker(Context context, AttributeSet attrs) {
        super(context, attrs);
        setOrientation(VERTICAL);
        // The buttons are inflated into this view, so the findViewById calls below find them as
        // children.
        inflate(context, R.layout.view_duration_picker, this);
        int[] buttonIds = {R.id.one_minute_button, R.id.five_minute_button, R.id.thirty_minute_button,
                R.id.one_hour_button, R.id.four_hour_button, R.id.eight_hour_button, R.id.reset_button};
        for (int buttonId : buttonIds) {
            findViewById(buttonId).setOnClickListener(new DurationPickerClickListener(0, this));
        }
    }
}
