/*
 * Clears the view model's loading flag when the task it listens to is canceled, without logging
 * anything.
 */
package app.dalraro.comment;

import com.google.android.gms.tasks.OnCanceledListener;
import com.pelvitec.soundsofplanetsandspace.ui.dalraro.DalraRoViewModel;

public final class CacheOnlyCancelListener implements OnCanceledListener {
    public final DalraRoViewModel viewModel;

    public CacheOnlyCancelListener(DalraRoViewModel viewModel) {
        this.viewModel = viewModel;
    }

    @Override public final void onCanceled() {
        this.viewModel.loadingData.setValue(false);
    }
}
