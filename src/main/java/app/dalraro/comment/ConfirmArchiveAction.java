package app.dalraro.comment;

import com.pelvitec.soundsofplanetsandspace.ui.MainActivityViewModel;

import app.ads.ArchivePostActionKt;
import app.misc.CoroutineUtils;
import app.model.PostKind;

import java.util.Objects;

import kotlin.coroutines.Continuation;
import androidx.lifecycle.ViewModelKt;

/**
 * Archives the sheet's post and closes the sheet; every call fails fast if the sheet's post content, id
 * or type was never set.
 */
public final class ConfirmArchiveAction extends y.q.c.k implements y.q.b.a {
    public final PostOptionsBottomSheet owner;

    @Override
    public Object c() {
        MainActivityViewModel viewModel = (MainActivityViewModel)this.owner.mainActivityViewModel.getValue();
        PostOptionsBottomSheet sheet = this.owner;
        // The launched lambda captures these locals, so later changes to the sheet's fields do not
        // reach the archive call.
        String postContent = sheet.postContent;
        if(postContent == null) {
            // Throws with the field name as the message; the following throw is never reached.
            y.q.c.j.k("postContent");
            throw null;
        }
        String postId = sheet.postId;
        if(postId == null) {
            y.q.c.j.k("postId");
            throw null;
        }
        PostKind postType = sheet.postType;
        if(postType == null) {
            y.q.c.j.k("postType");
            throw null;
        }
        // A null view model throws here, after the field checks and before the launch, so the
        // sheet is not dismissed.
        Objects.requireNonNull(viewModel);
        y.q.c.j.e(postContent, "postContent");
        y.q.c.j.e(postId, "postId");
        y.q.c.j.e(postType, "postType");
        // Runs in the view model's scope, so the archive outlives the sheet that is closed just
        // after. The document id goes first, as the repository's archive calls take it.
        CoroutineUtils.launch(ViewModelKt.getViewModelScope(viewModel), null, null, (scope, continuation) -> ArchivePostActionKt.archivePostAction(postType, viewModel, postId, postContent, (Continuation) continuation), 3, null);
        // Closed only after the launch, so the sheet's fields are read while it is still open.
        this.owner.dismiss();
        // The launch above passes mask 3, bits 1 and 2, so its null context and start become
        // EmptyCoroutineContext and CoroutineStart.DEFAULT.
        return y.m.a;
    }

    public ConfirmArchiveAction(PostOptionsBottomSheet owner) {
        super(0);
        this.owner = owner;
    }
}
