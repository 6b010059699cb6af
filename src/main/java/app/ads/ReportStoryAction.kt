/*
 * Sends a post report to the repository; failures are only printed, so the caller gets no signal
 * of success or failure.
 */
package app.ads

import app.data.SolarRepositoryImpl
import com.pelvitec.soundsofplanetsandspace.model.ReportPost
import com.pelvitec.soundsofplanetsandspace.ui.MainActivityViewModel

suspend fun reportStoryAction(viewModel: MainActivityViewModel, report: ReportPost) {
    try {
        (viewModel.dataManager as SolarRepositoryImpl).reportPost(report)
    } catch (e: Exception) {
        e.printStackTrace()
    }
}
