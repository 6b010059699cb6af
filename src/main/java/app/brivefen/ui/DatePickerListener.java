package app.brivefen.ui;

import android.content.DialogInterface;
import android.view.View;
import android.widget.DatePicker;

import c0.b.a.r;

import com.google.android.material.textfield.TextInputEditText;
import com.pelvitec.soundsofplanetsandspace.R;
import com.pelvitec.soundsofplanetsandspace.ui.spaces.agecal.AgeCalculatorFragment;

import unnamed.AndroidUtilsKt;

import y.q.c.j;

public final class DatePickerListener implements DialogInterface.OnClickListener {
    /**
     * Dialog content view; the DatePicker is looked up from it on each read.
     */
    public final View $view;
    public final AgeCalculatorFragment fragment;

    @Override
    public void onClick(DialogInterface dialog, int which) {
        final r instant = r.I();
        j.d(instant, "now()");
        final com.bumptech.glide.request.RequestOptions imageOptions = AndroidUtilsKt.getImageOptions();

        // zero the hour, minute, second and nano of the current time
        final c0.b.a.f nowDateTime = instant.g_3;
        final r withZeroHour =
                r.K(nowDateTime.O(nowDateTime.g_3, nowDateTime.h.F(0)), instant.i, instant.h);
        final c0.b.a.f hourDateTime = withZeroHour.g_3;
        final r withZeroMinute =
                r.K(hourDateTime.O(hourDateTime.g_3, hourDateTime.h.G(0)), withZeroHour.i, withZeroHour.h);
        final c0.b.a.f minuteDateTime = withZeroMinute.g_3;
        final r withZeroSecond =
                r.K(minuteDateTime.O(minuteDateTime.g_3, minuteDateTime.h.I(0)), withZeroMinute.i, withZeroMinute.h);
        final c0.b.a.f secondDateTime = withZeroSecond.g_3;
        final r nowDateWithZeroedTime =
                r.K(secondDateTime.O(secondDateTime.g_3, secondDateTime.h.H(0)), withZeroSecond.i, withZeroSecond.h);

        final int day = ((DatePicker) this.$view.findViewById(R.id.datePicker)).getDayOfMonth();
        // DatePicker months are zero-based, so January arrives as 0 and becomes 1 here.
        final int month = (1 + ((DatePicker) this.$view.findViewById(R.id.datePicker)).getMonth());
        final int year = ((DatePicker) this.$view.findViewById(R.id.datePicker)).getYear();

        final c0.b.a.f zeroedDateTime = nowDateWithZeroedTime.g_3;
        final c0.b.a.e_2 zeroedDate = zeroedDateTime.g_3;
        // The picked day is applied together with its own month and year, so a day such as the
        // 31st or the 29th of February is never checked against the current month or year; the
        // month and year steps below then leave the date as it is.
        final r withDay = r.K(zeroedDateTime.O(
                c0.b.a.e_2.O(year, month, day),
                zeroedDateTime.h), nowDateWithZeroedTime.i, nowDateWithZeroedTime.h);
        final c0.b.a.f dayDateTime = withDay.g_3;
        final r withMonth =
                r.K(dayDateTime.O(dayDateTime.g_3.a0(month), dayDateTime.h), withDay.i, withDay.h);
        final c0.b.a.f monthDateTime = withMonth.g_3;
        final r selectedDate =
                r.K(monthDateTime.O(monthDateTime.g_3.b0(year), monthDateTime.h), withMonth.i, withMonth.h);

        // The view model is updated before the field is touched, so the birthday is stored even
        // when there is no view to show it in.
        this.fragment.getViewModel()
                .setBirthday(selectedDate);

        final View fragmentView = this.fragment.getView();

        TextInputEditText birthdayInputView;

        // getView is null before the fragment's view is created or after it is destroyed, leaving
        // the text field unchanged.
        if (fragmentView != null) {
            birthdayInputView = fragmentView.findViewById(R.id.weight_et);
        } else {
            birthdayInputView = null;
        }
        if (birthdayInputView != null) {
            // This display pattern differs from the one in AgeCalAdapter's sentence and is used
            // only for the input field.
            birthdayInputView.setText(selectedDate.F(c0.b.a.t.a.b("dd/MMM/yyyy")));
        }
    }

    public DatePickerListener(View $view, AgeCalculatorFragment fragment) {
        this.$view = $view;
        this.fragment = fragment;
    }
}
