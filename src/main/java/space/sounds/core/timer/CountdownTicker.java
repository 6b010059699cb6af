package space.sounds.core.timer;

import android.os.SystemClock;
import android.text.format.DateUtils;

import com.pelvitec.soundsofplanetsandspace.widget.CountdownTextView;

/**
 * Shows the time left until the view's deadline (in uptime milliseconds) and runs again when the shown
 * second changes. It keeps running while the view is attached, so a new deadline shows within a
 * second.
 */
public final class CountdownTicker implements Runnable {
    public final CountdownTextView view;

    public CountdownTicker(CountdownTextView view) {
        this.view = view;
    }

    @Override
    public void run() {
        long now = SystemClock.uptimeMillis();
        // Past the deadline the remainder clamps to 0, so the text stays at 00:00 rather than
        // going negative.
        long remaining = Math.max(0L, this.view.deadline - now);
        // Rounded up, so a timer just set to 5 minutes shows 05:00 and the last second shows 00:01.
        this.view.setText(DateUtils.formatElapsedTime((remaining + 999L) / 1000L));
        // Waits until the next whole-second boundary. With 2_300 ms left, 00:03 shows and the next
        // run comes 300 ms later, at 2_000 ms, when it turns to 00:02. On an exact multiple, and
        // at 0, it waits a full second.
        long untilNextSecond = remaining % 1000L == 0L ? 1000L : remaining % 1000L;
        // Removing first keeps a single chain of ticks when the ticker is also posted directly.
        this.view.getCountdownHandler().removeCallbacks(this);
        this.view.getCountdownHandler().postAtTime(this, now + untilNextSecond);
    }
}
