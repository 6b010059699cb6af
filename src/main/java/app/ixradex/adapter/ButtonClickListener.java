/*
 * Handles clicks on the IxraDexAdapter footer buttons. onClick maps the action to a
 * NextIconClicked carrying 1, -1 or 0 and passes it to the adapter's clickListener through its n
 * method.
 */
package app.ixradex.adapter;

import android.view.View;

import com.pelvitec.soundsofplanetsandspace.ui.ixradex.adapter.NextIconClicked;

// Footer button action: 0 = next, 1 = previous, 2 = scroll to top.
public final class ButtonClickListener implements View.OnClickListener {
    public final int action;

    public final Object target;

    /**
     * The target must be a IxraDexAdapter, because onClick casts it.
     */
    public ButtonClickListener(int action, Object target) {
        this.action = action;
        this.target = target;
    }

    @Override // android.view.View.OnClickListener
    public final void onClick(View view) {
        int i = this.action;
        if (i == 0) {
            ((IxraDexAdapter) this.target).clickListener.n(new NextIconClicked(1));
        } else if (i == 1) {
            ((IxraDexAdapter) this.target).clickListener.n(new NextIconClicked(-1));
        } else if (i != 2) {
            // An action outside 0 to 2 reaches throw null, which raises a NullPointerException
            // when the button is clicked.
            throw null;
        } else {
            ((IxraDexAdapter) this.target).clickListener.n(new NextIconClicked(0));
        }
    }
}
