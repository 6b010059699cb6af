/*
 * Serves as the snapshot parser in CacheOnlyOptionsPublisher's paging options, so every page the
 * paging adapter loads passes through parseSnapshot one document at a time.
 */
package app.dalraro.comment;

import com.firebase.ui.firestore.SnapshotParser;
import com.google.firebase.firestore.DocumentSnapshot;
import com.pelvitec.soundsofplanetsandspace.model.StoryPost;
import com.pelvitec.soundsofplanetsandspace.ui.dalraro.DalraRoViewModel;

import kotlin.jvm.internal.Intrinsics;

/**
 * Converts each document to a StoryPost and adds its id to loadedStoryIds.
 */
public final class StoryPostParser implements SnapshotParser<StoryPost> {
    public final DalraRoViewModel viewModel;

    public StoryPostParser(DalraRoViewModel viewModel) {
        this.viewModel = viewModel;
    }

    @Override public StoryPost parseSnapshot(DocumentSnapshot commentDocument) {
        Intrinsics.checkNotNullParameter(commentDocument, "it");
        StoryPost object = commentDocument.toObject(StoryPost.class);
        // A document that maps to null throws here rather than being skipped.
        Intrinsics.checkNotNull(object);
        StoryPost storyPost = object;
        String id = storyPost.getId();
        // A post without an id throws before anything is added to loadedStoryIds.
        Intrinsics.checkNotNull(id);
        this.viewModel.loadedStoryIds.add(id);
        return storyPost;
    }
}
