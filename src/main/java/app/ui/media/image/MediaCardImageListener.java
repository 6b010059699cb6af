/*
 * Reports the end of a Glide bitmap load for a media card to the holder's item listener, passing
 * the card image and the holder's current adapter position. Success and failure make the same
 * onLoadCompleted call, so the listener learns that loading is over either way but cannot tell the
 * two outcomes apart.
 */
package app.ui.media.image;

import android.graphics.Bitmap;
import android.view.View;
import android.widget.ImageView;

import com.bumptech.glide.load.DataSource;
import com.bumptech.glide.load.engine.GlideException;
import com.bumptech.glide.request.RequestListener;
import com.bumptech.glide.request.target.Target;
import com.pelvitec.soundsofplanetsandspace.R;
import com.pelvitec.soundsofplanetsandspace.ui.media.adapter.MediaAdapter;

public final class MediaCardImageListener implements RequestListener<Bitmap> {

    public final MediaAdapter.MediaViewHolder holder;

    public MediaCardImageListener(MediaAdapter.MediaViewHolder holder) {
        super();
        this.holder = holder;
    }

    @Override
    public boolean onResourceReady(Bitmap resource, Object model, Target<Bitmap> target, DataSource dataSource, boolean isFirstResource) {
        View view = this.holder.view;
        this.holder.listener.onLoadCompleted((ImageView) view.findViewById(R.id.card_image), this.holder.getBindingAdapterPosition());
        // Returning false leaves Glide to set the bitmap on its target as it normally would.
        return false;
    }

    @Override
    public boolean onLoadFailed(GlideException e, Object model, Target<Bitmap> target, boolean isFirstResource) {
        View view = this.holder.view;
        this.holder.listener.onLoadCompleted((ImageView) view.findViewById(R.id.card_image), this.holder.getBindingAdapterPosition());
        // Returning false lets Glide go on with its normal failure handling.
        return false;
    }

}
