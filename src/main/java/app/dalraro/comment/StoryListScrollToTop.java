/*
 * When run, smoothly scrolls a DalraRoFragment's story_list RecyclerView back to position 0. A
 * missing fragment view or a missing list is skipped silently, so running it after the view is
 * gone does nothing.
 */
package app.dalraro.comment;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import com.pelvitec.soundsofplanetsandspace.R;
import com.pelvitec.soundsofplanetsandspace.ui.dalraro.DalraRoFragment;

public final class StoryListScrollToTop implements Runnable {
    public final DalraRoFragment fragment;

    public StoryListScrollToTop(DalraRoFragment fragment) {
        this.fragment = fragment;
    }

    @Override public final void run() {
        View view = this.fragment.getView();
        RecyclerView rv = (RecyclerView) (view == null ? null : view.findViewById(R.id.story_list));
        if (rv != null) {
            rv.smoothScrollToPosition(0);
        }
    }
}
