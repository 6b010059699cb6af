/*
 * A Kotlin function object that maps each paging LoadingState onto DalraRoViewModel. Depending on
 * the state it sets the loadingData flag, sends a one-shot scroll-to-top event, or calls goOnline
 * while the feed is in cache-only mode. It reads the view model from the fragment on every call,
 * and isCacheOnly is the flag that CacheOnlyOptionsPublisher sets.
 */
package app.dalraro.comment;

import app.glide.Event;

import com.firebase.ui.firestore.paging.LoadingState;
import com.pelvitec.soundsofplanetsandspace.ui.dalraro.DalraRoFragment;
import com.pelvitec.soundsofplanetsandspace.ui.dalraro.DalraRoViewModel;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;
import timber.log.Timber;

public final class DalraRoStateObserver extends Lambda<Unit> implements Function1<LoadingState, Unit> {
    public final DalraRoFragment fragment;

    public DalraRoStateObserver(DalraRoFragment fragment) {
        super(1);
        this.fragment = fragment;
    }

    @Override
    public Unit invoke(LoadingState loadstatus) {
        Intrinsics.checkNotNullParameter(loadstatus, "state");
        DalraRoViewModel viewModel = this.fragment.dalraRoViewModel;
        // dalraRoViewModel must be assigned before the first state arrives, or this throws.
        if (viewModel == null) {
            Intrinsics.throwUninitializedPropertyAccessException("dalraRoViewModel");
            throw null;
        }
        Intrinsics.checkNotNullParameter(loadstatus, "state");
        // States are matched by ordinal, so the case numbers follow the declaration order of
        // LoadingState. Ordinals 0 and 1 turn loading on. Ordinals 2 to 4 turn it off, except
        // where cache-only mode hands over to goOnline.
        switch (loadstatus.ordinal()) {
            case 0:
                viewModel.loadingData.setValue(true);
                break;
            case 1:
                // In cache-only mode, ordinal 1 leaves loadingData untouched.
                if (!viewModel.isCacheOnly) {
                    viewModel.loadingData.setValue(true);
                    break;
                }
                break;
            case 2:
                // In cache-only mode, ordinal 2 calls goOnline without clearing loadingData or
                // sending a scroll event.
                if (viewModel.isCacheOnly) {
                    viewModel.goOnline();
                } else {
                    viewModel.loadingData.setValue(false);
                    // A scroll-to-top event is created only while scrollToTopData holds no value, so later
                    // errors add no second event.
                    if (viewModel.scrollToTopData.getValue() == null) {
                        viewModel.scrollToTopData.setValue(new Event<>(true));
                        break;
                    }
                }
                break;
            case 3:
                // Ordinal 3 always clears the flag and only goes online when in cache-only mode.
                viewModel.loadingData.setValue(false);
                if (viewModel.isCacheOnly) {
                    viewModel.goOnline();
                    break;
                }
                break;
            case 4:
                // Ordinal 4 clears the flag and logs, whatever the cache-only mode.
                viewModel.loadingData.setValue(false);
                Timber.e("Loading dated error", new Object[0]);
                break;
        }
        return Unit.INSTANCE;
    }
}
