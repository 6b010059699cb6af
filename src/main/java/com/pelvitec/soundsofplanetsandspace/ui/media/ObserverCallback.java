/*
 * Handles one of two MediaFragment LiveData streams, chosen by type: type 0 refreshes the adapter
 * when an unhandled event carries true, and type 1 scrolls to top after 80 ms unless the event is
 * handled or the user has dragged the list.
 */
package com.pelvitec.soundsofplanetsandspace.ui.media;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import com.firebase.ui.firestore.paging.FirestorePagingAdapter;
import com.pelvitec.soundsofplanetsandspace.R;

import app.glide.Event;
import app.ui.media.internal.ScrollToTopRunnable;

import androidx.lifecycle.Observer;

public final class ObserverCallback implements Observer {
    /**
     * Either 0 or 1; any other value makes onChanged throw a NullPointerException.
     */
    public final int type;

    public final Object fragment;

    @Override
    public final void onChanged(Object event) {
        int i = this.type;
        if (i != 0) {
            if (i != 1) {
                throw null;
            }

            // Reads hasBeenHandled without consuming the event, so the content stays available to
            // other readers.
            if (!((Event) event).hasBeenHandled && !((MediaFragment) fragment).userScrolled) {
                View rootView = ((MediaFragment) fragment).getView();
                ((RecyclerView) (rootView != null ? rootView.findViewById(R.id.item_list) : null))
                        .postDelayed(new ScrollToTopRunnable((MediaFragment) fragment), 80L);
            }
        } else {
            // Consumes the event's content; a null result is skipped, and only true triggers the
            // refresh.
            Boolean reloaded = (Boolean) ((Event) event).getContentIfNotHandled();

            if (reloaded != null) {
                if ((reloaded)) {
                    FirestorePagingAdapter adapter = ((MediaFragment) fragment).adapter;
                    if (adapter != null) {
                        adapter.refresh();
                    }
                }
            }
        }
    }

    public ObserverCallback(int type, Object fragment) {
        this.type = type;
        this.fragment = fragment;
    }
}
