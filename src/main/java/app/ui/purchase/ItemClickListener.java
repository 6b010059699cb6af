/*
 * Per-row click handler created in SubscriptionAdapter.onCreateViewHolder. It forwards the row
 * view it was built with, not the clicked argument, to the adapter's itemClickListener function.
 */
package app.ui.purchase;

import android.view.View;

import y.m;

public final class ItemClickListener implements android.view.View.OnClickListener {
    public final app.ui.purchase.SubscriptionAdapter adapter;
    public final android.view.View itemView;

    public ItemClickListener(app.ui.purchase.SubscriptionAdapter adapter, android.view.View itemView) {
        super();
        this.adapter = adapter;
        this.itemView = itemView;
    }

    @java.lang.Override()
    public final void onClick(android.view.View it) {
        // The field is final, so this is always the function given to the adapter's constructor.
        y.q.b.l<View, m> listener = adapter.itemClickListener;
        listener.n(itemView);
    }
}
