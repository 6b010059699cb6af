package app.ui.click;

import android.view.View;

import com.google.android.material.button.MaterialButton;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

/**
 * Forwards a click on an option button to the adapter's callback, until the answer window has
 * ended and the adapter's clicksLocked lock is set.
 */
public final class OptionClickListener implements View.OnClickListener {
    public final OptionAdapter adapter;

    @Override
    public final void onClick(View it) {
        // Once the lock is set, clicks are dropped, not queued.
        if (adapter.clicksLocked.get()) {
            return;
        }
        Function1<MaterialButton, Unit> itemClick = adapter.itemClick;
        // The cast assumes the listener is set only on MaterialButton views. Any other view throws
        // ClassCastException.
        itemClick.invoke((MaterialButton) it);
    }

    public OptionClickListener(OptionAdapter adapter) {
        this.adapter = adapter;
    }
}
