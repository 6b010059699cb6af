/*
 * Routes clicks on a facts list row to the view holder's listener by kind: kinds 0 and 1 open the
 * news item at the holder's position, and kind 2 opens the more-options action for the post.
 */
package unnamed;

import android.view.View;

import com.pelvitec.soundsofplanetsandspace.model.StoryPost;
import com.pelvitec.soundsofplanetsandspace.ui.dalraro.adapter.FactsAdapter;
import timber.log.Timber;

public final class ClickHandler implements View.OnClickListener {

    @Override
    public final void onClick(View v) {
        // Kinds 0 and 1 differ only in the debug log line tagged DetailsLoadCheck that kind 0
        // writes first.
        switch (this.kind) {
            case 0:
                Timber.tag("DetailsLoadCheck").d("1");
                ((FactsAdapter.ViewHolder)this.holder).listener.onNewsItemClicked(((FactsAdapter.ViewHolder)this.holder).getBindingAdapterPosition(), (StoryPost) this.post);
                break;
            case 1:
                ((FactsAdapter.ViewHolder)this.holder).listener.onNewsItemClicked(((FactsAdapter.ViewHolder)this.holder).getBindingAdapterPosition(), (StoryPost) this.post);
                break;
            case 2:
                ((FactsAdapter.ViewHolder)this.holder).listener.onMoreOptions((StoryPost) this.post);
                break;
            default:
                // Any other kind throws NullPointerException.
                throw null;
        }
    }

    public ClickHandler(int kind, Object holder, Object post) {
        this.kind = kind;
        this.holder = holder;
        this.post = post;
    }

    public final int kind;
    public final Object holder;
    public final Object post;

}
