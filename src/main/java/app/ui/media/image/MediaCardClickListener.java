/*
 * Forwards a tap on a media card to the holder's item listener, passing the card image view, the
 * holder's adapter position read at tap time and the post captured when this listener was built.
 */
package app.ui.media.image;

import android.view.View;
import android.widget.ImageView;

import com.pelvitec.soundsofplanetsandspace.R;
import com.pelvitec.soundsofplanetsandspace.model.MediaPost;
import com.pelvitec.soundsofplanetsandspace.ui.media.adapter.MediaAdapter;

public final class MediaCardClickListener implements View.OnClickListener {

    public final MediaAdapter.MediaViewHolder holder;

    public final MediaPost post;

    @Override
    public final void onClick(View it) {
        MediaAdapter.MediaViewHolder holder = this.holder;
        MediaAdapter.MediaItemListener listener = holder.listener;
        View view = holder.view;
        // getBindingAdapterPosition returns RecyclerView.NO_POSITION (-1) if the holder is no
        // longer bound when the tap arrives.
        listener.onMediaItemClicked((ImageView) view.findViewById(R.id.card_image), this.holder.getBindingAdapterPosition(), this.post);
    }

    public MediaCardClickListener(MediaAdapter.MediaViewHolder holder, MediaPost post) {
        super();
        this.holder = holder;
        this.post = post;
    }
}
