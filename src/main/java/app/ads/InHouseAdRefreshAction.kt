/*
 * Suspends for adRefresh seconds without blocking the thread, then signals the view model to show
 * the next in-house ad.
 */
package app.ads

import app.glide.Event
import com.pelvitec.soundsofplanetsandspace.ui.MainActivityViewModel
import java.util.concurrent.TimeUnit
import kotlinx.coroutines.delay

suspend fun inHouseAdRefreshAction(adRefresh: Long, viewModel: MainActivityViewModel) {
    // delay takes milliseconds, so 30 seconds becomes 30000.
    val timeMillis = TimeUnit.SECONDS.toMillis(adRefresh)
    delay(timeMillis)
    viewModel.nextInHouseAdEvent.setValue(Event(true))
}
