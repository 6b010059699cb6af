/*
 * When run, smoothly scrolls a CommentFragment's comments list back to its first item. If the
 * fragment has no view, or the view has no comments_rv, it does nothing.
 */
package app.dalraro.comment;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import com.pelvitec.soundsofplanetsandspace.R;

public final class CommentsScrollToTop implements Runnable {
    public final CommentFragment fragment;

    public CommentsScrollToTop(CommentFragment fragment) {
        this.fragment = fragment;
    }

    @Override public final void run() {
        View view = this.fragment.getView();
        RecyclerView rv = (RecyclerView) (view == null ? null : view.findViewById(R.id.comments_rv));
        if (rv != null) {
            rv.smoothScrollToPosition(0);
        }
    }
}
