/*
 * Pages through the images of one story post. The item count is the size of the post's image list,
 * and each bind turns the entry at that index into either a Firebase Storage reference or the raw
 * value, loads it with Glide into the page's image view, and sets a click listener that reports
 * the post and the position given at construction.
 */
package app.dalraro.comments;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.recyclerview.widget.RecyclerView;

import com.pelvitec.soundsofplanetsandspace.R;
import com.pelvitec.soundsofplanetsandspace.model.StoryPost;
import com.pelvitec.soundsofplanetsandspace.ui.dalraro.adapter.FactsAdapter;

import com.bumptech.glide.Glide;
import com.google.firebase.storage.FirebaseStorage;
import unnamed.AndroidUtilsKt;
import kotlin.text.StringsKt;

public final class StoryImagesAdapter extends RecyclerView.Adapter {
    public final FactsAdapter.Listener listener;
    /**
     * Position of the post in the outer list, not of an image; this is the value clicks report.
     */
    public final int position;
    public final StoryPost post;

    public StoryImagesAdapter(StoryPost storyPost, FactsAdapter.Listener listener, int position) {
        this.post = storyPost;
        this.listener = listener;
        this.position = position;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup viewGroup, int i) {
        View inflate = LayoutInflater.from(viewGroup.getContext()).inflate(R.layout.item_view_pager_story, viewGroup, false);
        return new StoryImageViewHolder(inflate);
    }

    @Override
    public int getItemCount() {
        return this.post.getImages().size();
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        StoryImageViewHolder viewHolder = (StoryImageViewHolder) holder;
        Comparable image;
        // gs:// paths are resolved to a Firebase Storage reference, anything else is loaded as is
        if (StringsKt.startsWith((String) this.post.getImages().get(position), "gs://", false)) {
            image = FirebaseStorage.getInstance().getReferenceFromUrl((String) this.post.getImages().get(position));
        } else {
            image = (Comparable) this.post.getImages().get(position);
        }
        // getImageOptions supplies the request options; centerInside then scales the image to fit
        // without cropping, and the milky way placeholder shows while the load runs.
        Glide.with(viewHolder.itemView.getContext()).load(image).apply(AndroidUtilsKt.getImageOptions()).centerInside()
                .placeholder(R.drawable.ic_milky_way_place_holder).into((AppCompatImageView) viewHolder.itemView.findViewById(R.id.post_iv));
        ((AppCompatImageView) viewHolder.itemView.findViewById(R.id.post_iv)).setOnClickListener(new StoryImageClickListener(this));
    }

    public static final class StoryImageViewHolder extends RecyclerView.ViewHolder {
        public StoryImageViewHolder(View view) {
            super(view);
        }
    }
}
