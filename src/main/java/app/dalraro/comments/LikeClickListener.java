/*
 * Handles a tap on a post's like control by toggling between like and unlike. On click it checks
 * the shared likes map by the post's id, plays the like-icon animation in the matching direction
 * through FactsAdapter, and sends the holder's listener a LikesUpdate with the post, the new liked
 * state and the holder's current adapter position. The map is only read here.
 */
package app.dalraro.comments;

import android.view.View;

import androidx.appcompat.widget.AppCompatImageView;

import com.pelvitec.soundsofplanetsandspace.R;
import com.pelvitec.soundsofplanetsandspace.model.Like;
import com.pelvitec.soundsofplanetsandspace.model.StoryPost;
import com.pelvitec.soundsofplanetsandspace.ui.dalraro.adapter.FactsAdapter;
import com.pelvitec.soundsofplanetsandspace.ui.dalraro.adapter.LikesUpdate;

import java.util.Map;

public final class LikeClickListener implements View.OnClickListener {
    public final Map<String, Like> likes;
    public final View itemView;
    public final StoryPost post;
    public final FactsAdapter.ViewHolder holder;

    /**
     * The position is read at click time, not at bind time, so it follows item moves; RecyclerView
     * gives NO_POSITION (-1) if the holder is no longer bound.
     */
    @Override
    public final void onClick(View view) {
        // An existing like for this post means the click removes it
        if (this.likes.containsKey(this.post.getId())) {
            FactsAdapter.animateLikeIcon((AppCompatImageView) this.itemView.findViewById(R.id.like_iv), false);
            this.holder.listener.onUnlike(new LikesUpdate(this.post, false, this.holder.getBindingAdapterPosition()));
            return;
        }
        FactsAdapter.animateLikeIcon((AppCompatImageView) this.itemView.findViewById(R.id.like_iv), true);
        this.holder.listener.onLike(new LikesUpdate(this.post, true, this.holder.getBindingAdapterPosition()));
    }

    public LikeClickListener(Map<String, Like> map, StoryPost storyPost, View view, FactsAdapter.ViewHolder viewHolder) {
        this.likes = map;
        this.post = storyPost;
        this.itemView = view;
        this.holder = viewHolder;
    }
}
