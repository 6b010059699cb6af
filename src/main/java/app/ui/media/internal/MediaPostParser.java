/*
 * Maps each Firestore document to a MediaPost using Firestore's field mapping; one shared instance
 * serves every paging query.
 */
package app.ui.media.internal;

import com.pelvitec.soundsofplanetsandspace.model.MediaPost;

import com.firebase.ui.firestore.SnapshotParser;
import com.google.firebase.firestore.DocumentSnapshot;

import kotlin.jvm.internal.Intrinsics;

public final class MediaPostParser implements SnapshotParser<MediaPost> {
    public static final MediaPostParser instance = new MediaPostParser();

    @Override
    public MediaPost parseSnapshot(DocumentSnapshot it) {
        // toObject yields null for a document with no data, and the check then throws instead of
        // passing null into the paged list.
        MediaPost post = it.toObject(MediaPost.class);
        Intrinsics.checkNotNull(post);
        return post;
    }
}
