/*
 * Click listener for a duration picker. Kind 0 maps the clicked button's id to a duration in
 * milliseconds and passes it to the picker's onDurationSelected. Kind 1 runs the picker's
 * onClickAction. Both callbacks are optional and skipped when null.
 */
package unnamed;

import android.view.View;

import com.pelvitec.soundsofplanetsandspace.R;
import com.pelvitec.soundsofplanetsandspace.widget.DurationPicker;

import java.util.concurrent.TimeUnit;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;

public final class DurationPickerClickListener implements View.OnClickListener {

    @Override
    public final void onClick(View v) {
        switch (this.kind) {
            case 0:
                // The button is recognised by the clicked view's own id, so one listener instance
                // can serve every preset button.
                int id = v.getId();
                // An id outside the switch leaves the duration at 0, and that 0 is still delivered
                // to the callback.
                long duration = 0;
                switch (id) {
                    case R.id.eight_hour_button:
                        // Eight hours is 8 × 3,600,000 = 28,800,000 ms.
                        duration = TimeUnit.HOURS.toMillis(8);
                        break;
                    case R.id.five_minute_button:
                        duration = TimeUnit.MINUTES.toMillis(5);
                        break;
                    case R.id.four_hour_button:
                        duration = TimeUnit.HOURS.toMillis(4);
                        break;
                    case R.id.one_hour_button:
                        duration = TimeUnit.HOURS.toMillis(1);
                        break;
                    case R.id.one_minute_button:
                        duration = TimeUnit.MINUTES.toMillis(1);
                        break;
                    case R.id.reset_button:
                        // Reset is signalled by a negative value: minus one minute is -60,000 ms.
                        duration = TimeUnit.MINUTES.toMillis(-1);
                        break;
                    case R.id.thirty_minute_button:
                        duration = TimeUnit.MINUTES.toMillis(30);
                        break;
                }

                Function1 function1 = ((DurationPicker)this.picker).onDurationSelected;
                if (function1 != null)
                    function1.invoke(duration);
                break;
            case 1:
                Function0<Unit> onClick = ((DurationPicker)this.picker).onClickAction;
                if (onClick != null)
                    onClick.invoke();
                break;
            default:
                // Any other kind throws NullPointerException.
                throw null;
        }
    }

    public DurationPickerClickListener(int kind, Object picker) {
        this.kind = kind;
        this.picker = picker;
    }

    public final int kind;
    public final Object picker;

}
