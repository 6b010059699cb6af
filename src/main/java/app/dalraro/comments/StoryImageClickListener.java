/*
 * Click handler for a story image that forwards the tap to the adapter's FactsAdapter listener,
 * passing the adapter's stored outer position and post rather than the index of the tapped image.
 */
package app.dalraro.comments;

import android.view.View;

import com.pelvitec.soundsofplanetsandspace.ui.dalraro.adapter.FactsAdapter;

public final class StoryImageClickListener implements View.OnClickListener {
    public final StoryImagesAdapter adapter;

    @Override
    public final void onClick(View view) {
        StoryImagesAdapter adapter = this.adapter;
        FactsAdapter.Listener listener = adapter.listener;
        // With no listener set, the tap is ignored.
        if (listener != null) {
            listener.onNewsItemClicked(adapter.position, adapter.post);
        }
    }

    public StoryImageClickListener(StoryImagesAdapter storyImagesAdapter) {
        this.adapter = storyImagesAdapter;
    }
}
