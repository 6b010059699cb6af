/*
 * Coroutine body that queues a comment like update on the view model's commentLikesUpdates. If a
 * pending update belongs to a different list position, it is first passed to handleLikeUpdate.
 * create copies the view model and update into a fresh instance bound to the given scope. invoke
 * runs the same body directly on this instance without creating one. Both paths return Unit, and
 * exceptions inside the queueing step are caught and logged under the likeCommentAPI tag instead
 * of propagating.
 */
package app.dalraro.comment;

import app.misc.CoroutineUtils;

import com.pelvitec.soundsofplanetsandspace.ui.dalraro.adapter.CommentLikesUpdate;

import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.intrinsics.CoroutineSingletons;
import kotlin.coroutines.jvm.internal.DebugMetadata;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Intrinsics;
import kotlinx.coroutines.CoroutineScope;
import timber.log.Timber;

@DebugMetadata(
        c = "com.pelvitec.soundsofplanetsandspace.ui.dalraro.CommentViewModel$likeComment$1",
        f = "CommentViewModel.kt",
        l = {},
        m = "invokeSuspend"
)
public final class LikeCommentCoroutine extends SuspendLambda implements Function2<Object, Object, Object> {
    // Set only by create from its first argument. Neither body reads it.
    public CoroutineScope scope;
    public final CommentViewModel viewModel;
    public final CommentLikesUpdate update;

    public LikeCommentCoroutine(
            CommentViewModel viewModel,
            CommentLikesUpdate update,
            Continuation<? super LikeCommentCoroutine> continuation) {
        // Arity 2 matches the scope and continuation pair that invoke and create receive.
        super(2, (Continuation) continuation);

        this.viewModel = viewModel;
        this.update = update;

    }

    @Override
    public final Continuation<Unit> create(Object obj, Continuation<?> continuation) {
        LikeCommentCoroutine likeCommentCoroutine = new LikeCommentCoroutine(this.viewModel, this.update, (Continuation) continuation);
        // The new instance, not this one, holds the scope, so each launch starts from its own
        // copy.
        likeCommentCoroutine.scope = (CoroutineScope) obj;
        return (Continuation) likeCommentCoroutine;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        CoroutineScope coroutineScope = (CoroutineScope) obj;
        Continuation<?> continuation = (Continuation) obj2;
        CommentViewModel viewModel = this.viewModel;
        CommentLikesUpdate update = this.update;
        if (continuation != null) {
            continuation.getContext();
        }
        Unit unit = Unit.INSTANCE;
        CoroutineSingletons var0 = CoroutineSingletons.COROUTINE_SUSPENDED;
        CoroutineUtils.throwOnFailure(unit);
        try {
            // Same branching as invokeSuspend. For example, with position 3 pending and a new
            // update for position 5, the update for 3 is handled and then 5 is offered.
            CommentLikesUpdate commentLikesUpdate = viewModel.commentLikesUpdates.getValueOrNull();
            if (commentLikesUpdate == null) {
                viewModel.commentLikesUpdates.offer(update);
            } else if (commentLikesUpdate.getPosition() != update.getPosition()) {
                viewModel.handleLikeUpdate(commentLikesUpdate);
                viewModel.commentLikesUpdates.offer(update);
            } else {
                viewModel.commentLikesUpdates.offer(update);
            }
        } catch (Exception e) {
            Timber.tag("likeCommentAPI").d(Intrinsics.stringPlus("error ", e.getMessage()));
            e.printStackTrace();
        }
        return Unit.INSTANCE;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        CoroutineSingletons var0 = CoroutineSingletons.COROUTINE_SUSPENDED;
        CoroutineUtils.throwOnFailure(obj);
        CommentViewModel viewModel = this.viewModel;
        CommentLikesUpdate update = this.update;
        try {
            // A pending like for another comment is handled before this one is queued.
            CommentLikesUpdate commentLikesUpdate = this.viewModel.commentLikesUpdates.getValueOrNull();
            // With nothing pending, the update is offered with no extra handling.
            if (commentLikesUpdate == null) {
                viewModel.commentLikesUpdates.offer(update);
            } else if (commentLikesUpdate.getPosition() != update.getPosition()) {
                viewModel.handleLikeUpdate(commentLikesUpdate);
                viewModel.commentLikesUpdates.offer(update);
            } else {
                viewModel.commentLikesUpdates.offer(update);
            }
        } catch (Exception e) {
            // Only the message is logged, at debug level, and the stack trace is printed. The
            // coroutine still completes with Unit.
            Timber.tag("likeCommentAPI").d(Intrinsics.stringPlus("error ", e.getMessage()));
            e.printStackTrace();
        }
        return Unit.INSTANCE;
    }
}
