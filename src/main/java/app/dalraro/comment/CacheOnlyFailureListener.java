/*
 * When the task it listens to fails, sets the view model's loading flag to false and logs the
 * exception through Timber, so unlike cancellation the failure is recorded.
 */
package app.dalraro.comment;

import com.google.android.gms.tasks.OnFailureListener;
import com.pelvitec.soundsofplanetsandspace.ui.dalraro.DalraRoViewModel;

import kotlin.jvm.internal.Intrinsics;
import timber.log.Timber;

public final class CacheOnlyFailureListener implements OnFailureListener {
    public final DalraRoViewModel viewModel;

    public CacheOnlyFailureListener(DalraRoViewModel viewModel) {
        this.viewModel = viewModel;
    }

    @Override public final void onFailure(Exception exc) {
        Intrinsics.checkNotNullParameter(exc, "it");
        this.viewModel.loadingData.setValue(false);
        Timber.e(exc);
    }
}
