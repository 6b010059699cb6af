/*
 * Turns Firestore paging load states into the media view model's loading flag and first-load
 * status event. It also restarts loading when the view model has flagged a pending refresh. The
 * fragment is kept only to reach its view model on each call, so every state change reads the view
 * model's current fields.
 */
package app.ui.media.internal;

import com.firebase.ui.firestore.paging.LoadingState;
import com.pelvitec.soundsofplanetsandspace.ui.media.MediaFragment;
import com.pelvitec.soundsofplanetsandspace.ui.media.MediaViewModel;

import app.glide.Event;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Lambda;
import timber.log.Timber;

public final class LoadingStateHandler extends Lambda<Unit> implements Function1<LoadingState, Unit> {
    public final MediaFragment fragment;

    public LoadingStateHandler(MediaFragment fragment) {
        super(1);
        this.fragment = fragment;
    }

    @Override
    public Unit invoke(LoadingState it) {
        LoadingState state = it;
        MediaViewModel viewModel = fragment.mediaViewModel;
        switch (state) {
            case LOADING_INITIAL:
                viewModel.mutableLoading.setValue(true);
                break;
            case LOADING_MORE: {
                // While a refresh is pending, later page loads leave the loading flag alone,
                // because the list is about to be rebuilt.
                if (!viewModel.needsRefresh) {
                    viewModel.mutableLoading.setValue(true);
                }
            } break;
            case LOADED: {
                // A finished page with a refresh pending restarts through reload instead of
                // clearing the flag. Otherwise the status event is set only when none exists yet,
                // so it fires on the first successful load alone.
                if (viewModel.needsRefresh) {
                    viewModel.reload();
                } else {
                    viewModel.mutableLoading.setValue(false);
                    if (viewModel.mutableStatus.getValue() == null) {
                        viewModel.mutableStatus.setValue(new Event<>(true));
                    }
                }
            } break;
            case FINISHED: {
                viewModel.mutableLoading.setValue(false);
                // The flag is cleared before reload so that the list never stays marked as
                // loading, even when no refresh follows.
                if (viewModel.needsRefresh) {
                    viewModel.reload();
                }
            } break;
            case ERROR: {
                // Errors only clear the flag and log; nothing retries here.
                viewModel.mutableLoading.setValue(false);
                Timber.e("Loading dated error", new Object[0]);
            } break;
        }
        return Unit.INSTANCE;
    }
}
