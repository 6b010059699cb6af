/*
 * Forwards each click on a score row to the owning adapter's clickListener, passing the clicked
 * View; the function is read when the click happens.
 */
package app.ui.click;

import android.view.View;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

public final class ScoreItemClickListener implements View.OnClickListener {
    public final ScoreAdapter adapter;

    @Override
    public final void onClick(View it) {
        Function1<View, Unit> clickListener = adapter.clickListener;
        clickListener.invoke(it);
    }

    public ScoreItemClickListener(ScoreAdapter adapter) {
        this.adapter = adapter;
    }


}
