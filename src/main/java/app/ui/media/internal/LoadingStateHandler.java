package app.ui.media.internal;

import com.firebase.ui.firestore.paging.LoadingState;
import com.pelvitec.soundsofplanetsandspace.ui.media.MediaFragment;
import com.pelvitec.soundsofplanetsandspace.ui.media.MediaViewModel;

import app.glide.Event;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Lambda;

/**
 * Maps paging load states onto the view model's loading flag, status event and pending refresh.
 */
public final class LoadingStateHandler extends Lambda<Unit> implements Function1<LoadingState, Unit> {
    public final MediaFragment fragment;

    public LoadingStateHandler(MediaFragment fragment) {
        super(1);
        this.fragment = fragment;
    }

    @Override
    public Unit invoke(LoadingState it) {
        LoadingState state = it;
        MediaViewModel viewModel = fragment.getMediaViewModel();
        switch (state) {
            case LOADING_INITIAL:
                viewModel.getMutableLoading().setValue(true);
                break;
            case LOADING_MORE: {
                // While a refresh is pending the spinner is left alone, because the list will be
                // reloaded anyway.
                if (!viewModel.getNeedsRefresh()) {
                    viewModel.getMutableLoading().setValue(true);
                }
            } break;
            case LOADED: {
                // A pending refresh turns a finished load into a reload instead of showing stale
                // data.
                if (viewModel.getNeedsRefresh()) {
                    viewModel.reload();
                } else {
                    viewModel.getMutableLoading().setValue(false);
                    // The status event is posted only once, on the first completed load.
                    if (viewModel.getMutableStatus().getValue() == null) {
                        viewModel.getMutableStatus().setValue(new Event<>(true));
                    }
                }
            } break;
            case FINISHED: {
                viewModel.getMutableLoading().setValue(false);
                if (viewModel.getNeedsRefresh()) {
                    viewModel.reload();
                }
            } break;
            case ERROR: {
                viewModel.getMutableLoading().setValue(false);
                d0.a.a.c.b("Loading dated error", new Object[0]);
            } break;
        }
        return Unit.INSTANCE;
    }
}
