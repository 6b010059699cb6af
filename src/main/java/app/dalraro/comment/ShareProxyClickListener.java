/*
 * Forwards a click to the share_iv image in a DalraRoDetailsFragment by calling performClick on
 * it, so the share icon's own listener handles the tap. The fragment's view must exist and contain
 * share_iv; otherwise the call on the null cast result throws a NullPointerException.
 */
package app.dalraro.comment;

import android.view.View;

import androidx.appcompat.widget.AppCompatImageView;

import com.pelvitec.soundsofplanetsandspace.R;
import com.pelvitec.soundsofplanetsandspace.ui.dalraro.DalraRoDetailsFragment;

public final class ShareProxyClickListener implements View.OnClickListener {
    public final DalraRoDetailsFragment fragment;

    public ShareProxyClickListener(DalraRoDetailsFragment dalraRoDetailsFragment) {
        this.fragment = dalraRoDetailsFragment;
    }

    @Override
    public final void onClick(View view) {
        View view1 = fragment.getView();
        ((AppCompatImageView) (view1 == null ? null : view1.findViewById(R.id.share_iv))).performClick();
    }
}
