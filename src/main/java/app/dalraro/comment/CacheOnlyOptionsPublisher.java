package app.dalraro.comment;

import androidx.lifecycle.MutableLiveData;

import com.firebase.ui.firestore.paging.FirestorePagingOptions;
import com.google.android.gms.tasks.OnCompleteListener;
import com.google.android.gms.tasks.Task;
import com.google.firebase.firestore.Query;
import com.google.firebase.firestore.Source;
import com.pelvitec.soundsofplanetsandspace.model.StoryPost;
import com.pelvitec.soundsofplanetsandspace.ui.dalraro.DalraRoViewModel;

import kotlin.jvm.internal.Intrinsics;

/**
 * After the network-disable task completes, marks the feed cache-only and publishes fresh paging options
 * for the stories query.
 */
public final class CacheOnlyOptionsPublisher implements OnCompleteListener<Void> {
    public final DalraRoViewModel viewModel;

    public CacheOnlyOptionsPublisher(DalraRoViewModel viewModel) {
        this.viewModel = viewModel;
    }

    /**
     * onComplete also fires for failed or cancelled tasks. The outcome is not read here.
     */
    @Override public final void onComplete(Task<Void> task) {
        Intrinsics.checkNotNullParameter(task, "it");
        DalraRoViewModel viewModel = this.viewModel;
        // Set before the options are published so state handling that checks isCacheOnly sees
        // true.
        viewModel.isCacheOnly = true;
        MutableLiveData<FirestorePagingOptions<StoryPost>> mutableLiveData = viewModel.pagingOptions;
        FirestorePagingOptions.Builder builder = new FirestorePagingOptions.Builder<>();
        // getValue() is null until storiesQuery has been set; whatever it holds is handed to
        // setQuery unchecked.
        Query commentQuery = (Query) this.viewModel.storiesQuery.getValue();
        // Source.DEFAULT asks the server and falls back to the cache when offline.
        Source source = Source.DEFAULT;
        // Each completion builds a new StoryPostParser bound to this same view model.
        builder.setQuery(commentQuery, source, this.viewModel.pagingConfig, new StoryPostParser(this.viewModel));
        // Observers get a new options object on every completion; setValue requires the main
        // thread.
        mutableLiveData.setValue(builder.build());
    }
}
