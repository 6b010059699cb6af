/*
 * Smoothly scrolls the media item list back to position zero when run. If the fragment has no view
 * or the list is missing, it does nothing, so a run after view teardown has no effect.
 */
package app.ui.media.internal;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import com.pelvitec.soundsofplanetsandspace.R;
import com.pelvitec.soundsofplanetsandspace.ui.media.MediaFragment;

public final class ScrollToTopRunnable implements Runnable {
    public final MediaFragment fragment;

    public ScrollToTopRunnable(MediaFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public final void run() {
        View root = fragment.getView();
        RecyclerView recyclerView = (RecyclerView) (root == null ? null : root.findViewById(R.id.item_list));
        if (recyclerView != null) {
            recyclerView.smoothScrollToPosition(0);
        }
    }
}
