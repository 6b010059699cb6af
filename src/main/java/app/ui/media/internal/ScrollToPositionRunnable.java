/*
 * Posted runnable that jumps the list's layout manager to the first element of the view model's
 * selected-item pair. It reads that position when it runs, so a selection changed after posting is
 * the one used.
 */
package app.ui.media.internal;

import androidx.recyclerview.widget.RecyclerView;

import com.pelvitec.soundsofplanetsandspace.ui.media.MediaFragment;
import com.pelvitec.soundsofplanetsandspace.ui.media.MediaViewModel;

public final class ScrollToPositionRunnable implements Runnable {
    public final RecyclerView.LayoutManager layoutManager;
    public final MediaFragment fragment;

    public ScrollToPositionRunnable(RecyclerView.LayoutManager layoutManager, MediaFragment fragment) {
        this.layoutManager = layoutManager;
        this.fragment = fragment;
    }

    @Override
    public final void run() {
        RecyclerView.LayoutManager layoutManager = (RecyclerView.LayoutManager) this.layoutManager;
        MediaViewModel mediaViewModel = fragment.mediaViewModel;
        // scrollToPosition jumps without animation.
        layoutManager.scrollToPosition(mediaViewModel.selectedItem.getFirst());
    }
}
