/*
 * Function object that receives a clicked subscription row view. It finds the row's adapter
 * position and publishes the PurchaseItem at that position, wrapped in a new Event, on the main
 * view model's purchase-item LiveData. It then stores the same item as the fragment's
 * selectedItem.
 */
package app.ui.purchase;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import com.pelvitec.soundsofplanetsandspace.R;
import com.pelvitec.soundsofplanetsandspace.model.PurchaseItem;
import com.pelvitec.soundsofplanetsandspace.ui.MainActivityViewModel;
import com.pelvitec.soundsofplanetsandspace.ui.spaces.purchase.PurchaseSubscriptionFragment;

import app.glide.Event;

import java.util.List;
import java.util.Objects;

import y.m;

public final class ItemSelectLambda extends y.q.c.k implements y.q.b.l<android.view.View, y.m> {
    public final PurchaseSubscriptionFragment fragment;
    public final List<PurchaseItem> items;

    public ItemSelectLambda(com.pelvitec.soundsofplanetsandspace.ui.spaces.purchase.PurchaseSubscriptionFragment fragment, java.util.List<com.pelvitec.soundsofplanetsandspace.model.PurchaseItem> items) {
        super(1);
        this.fragment = fragment;
        this.items = items;
    }

    @org.jetbrains.annotations.NotNull()
    @java.lang.Override()
    public y.m n(@org.jetbrains.annotations.NotNull()
    android.view.View view) {
        View root = fragment.getView();
        // Requires the fragment's view and its subscription_list; if either is missing,
        // NullPointerException is thrown before any state changes.
        Objects.requireNonNull((RecyclerView) (root == null ? null
                : root.findViewById(R.id.subscription_list)));
        // The clicked view's parent is cast to RecyclerView, whose getChildViewHolder maps the row
        // view back to its holder.
        RecyclerView.ViewHolder holder = ((RecyclerView) view.getParent()).getChildViewHolder(view);
        int position;
        if (holder != null) {
            position = holder.getAdapterPosition();
        } else {
            // With no holder the position is -1, which items.get rejects with
            // IndexOutOfBoundsException.
            position = -1;
        }
        MainActivityViewModel model = fragment.getMainViewModel();
        PurchaseItem item = items.get(position);
        // setValue dispatches to active observers synchronously, so they run while selectedItem
        // still holds the previous item.
        model.getPurchaseItemEventLive().setValue(new Event<>(item));
        fragment.selectedItem = items.get(position);
        return m.a;
    }
}
