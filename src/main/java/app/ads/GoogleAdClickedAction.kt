/*
 * Records a Google ad click through the remote ad repository and swallows any exception, so the
 * caller never sees a tracking error.
 */
package app.ads

import app.data.RemoteAdRepository
import com.pelvitec.soundsofplanetsandspace.model.AdClick
import com.pelvitec.soundsofplanetsandspace.ui.MainActivityViewModel

suspend fun googleAdClickedAction(viewModel: MainActivityViewModel, adClick: AdClick) {
    try {
        (viewModel.userDataManager as RemoteAdRepository).trackGoogleAdClick(adClick)
    } catch (e: Exception) {
        // Click tracking failures are ignored.
    }
}
