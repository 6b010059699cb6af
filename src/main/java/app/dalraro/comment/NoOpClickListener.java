/*
 * A click listener whose onClick does nothing, shared as one static instance.
 */
package app.dalraro.comment;

import android.view.View;

public final class NoOpClickListener implements View.OnClickListener {
    public static final app.dalraro.comment.NoOpClickListener instance;

    @Override
    public final void onClick(View it) {
    }

    static {
        NoOpClickListener listener = new NoOpClickListener();
        instance = listener;
    }
}
