/*
 * One-shot layout listener on the item list. After a layout pass, it checks the view for the
 * selected position and, when needed, posts a scroll to that position. It unregisters itself
 * first, so it runs once per registration, and leaves the scroll to ScrollToPositionRunnable on a
 * later message-loop pass.
 */
package app.ui.media.internal;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import com.pelvitec.soundsofplanetsandspace.R;
import com.pelvitec.soundsofplanetsandspace.ui.media.MediaFragment;
import com.pelvitec.soundsofplanetsandspace.ui.media.MediaViewModel;

import kotlin.jvm.internal.Intrinsics;

public final class ScrollToPositionListener implements View.OnLayoutChangeListener {
    public final MediaFragment fragment;

    public ScrollToPositionListener(MediaFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onLayoutChange(View v, int left, int top, int right, int bottom, int oldLeft, int oldTop, int oldRight, int oldBottom) {
        View root = fragment.getView();
        ((RecyclerView) (root == null ? null : root.findViewById(R.id.item_list))).removeOnLayoutChangeListener(this);
        root = fragment.getView();
        RecyclerView.LayoutManager layoutManager = ((RecyclerView) (root == null ? null : root.findViewById(R.id.item_list))).getLayoutManager();
        // An item list with no layout manager throws here.
        Intrinsics.checkNotNull(layoutManager);
        MediaViewModel mediaViewModel = fragment.mediaViewModel;
        View view = layoutManager.findViewByPosition(mediaViewModel.selectedItem.getFirst());
        // A scroll is posted when the selected position has no laid-out view, or when
        // isViewPartiallyVisible (not requiring full visibility, counting contact with an edge)
        // reports it.
        if (view == null || layoutManager.isViewPartiallyVisible(view, false, true)) {
            root = fragment.getView();
            ((RecyclerView) (root == null ? null : root.findViewById(R.id.item_list))).post(new ScrollToPositionRunnable(layoutManager, fragment));
        }
    }
}
