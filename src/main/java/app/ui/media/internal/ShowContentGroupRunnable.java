/*
 * Shows the content group when run; a ConstraintLayout Group applies its visibility to every view
 * it references. It does nothing when the fragment's view or the group is missing, so a late run
 * after teardown has no effect.
 */
package app.ui.media.internal;

import android.view.View;

import androidx.constraintlayout.widget.Group;

import com.pelvitec.soundsofplanetsandspace.R;
import com.pelvitec.soundsofplanetsandspace.ui.media.MediaViewFragment;

public final class ShowContentGroupRunnable implements Runnable {
    public final MediaViewFragment fragment;

    public ShowContentGroupRunnable(MediaViewFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public final void run() {
        View root = fragment.getView();
        Group contentGroup = (Group) (root == null ? null : root.findViewById(R.id.content_group));
        if (contentGroup != null) {
            contentGroup.setVisibility(View.VISIBLE);
        } 
    }
}
