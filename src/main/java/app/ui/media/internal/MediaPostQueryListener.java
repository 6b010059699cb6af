/*
 * Runs when a Void task completes and rebuilds the paging options for the media query, then
 * publishes them in the view model so that observers swap in a fresh paged source.
 */
package app.ui.media.internal;

import com.pelvitec.soundsofplanetsandspace.model.MediaPost;
import com.pelvitec.soundsofplanetsandspace.ui.media.MediaViewModel;

import com.firebase.ui.firestore.paging.FirestorePagingOptions;
import com.google.android.gms.tasks.OnCompleteListener;
import com.google.android.gms.tasks.Task;
import com.google.firebase.firestore.Query;
import com.google.firebase.firestore.Source;

public final class MediaPostQueryListener implements OnCompleteListener<Void> {
    public final MediaViewModel viewModel;

    public MediaPostQueryListener(MediaViewModel viewModel) {
        this.viewModel = viewModel;
    }

    @Override
    public final void onComplete(Task<Void> it) {
        // Set before new options are published, so loading-state callbacks treat the current list
        // as outdated and call reload.
        this.viewModel.needsRefresh = true;
        // This runs on completion whether the task succeeded or failed. The query is read from the
        // view model's delegate and paired with the default source, the shared paging config and
        // the shared parser.
        this.viewModel.mutablePagedList.setValue(
                (e.f.a.b.b.h<MediaPost>) new FirestorePagingOptions.Builder<MediaPost>()
                        .setQuery((Query) this.viewModel.photosQuery$delegate.getValue(),
                                Source.DEFAULT,
                                this.viewModel.pagingConfig,
                                MediaPostParser.instance)
                        .build());
    }
}
