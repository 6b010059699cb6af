/*
 * Every 100 ms, after a first 100 ms wait, starts a story-likes load when the current user
 * qualifies, and loops until cancelled.
 */
package app.dalraro.comment

import androidx.lifecycle.viewModelScope
import com.pelvitec.soundsofplanetsandspace.ui.dalraro.DalraRoViewModel
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch
import unnamed.getCurrentUser

internal suspend fun newStoriesLikesPoller(viewModel: DalraRoViewModel) {
    var delayTime = 100L
    delay(delayTime)
    while (true) {
        val currentUser = getCurrentUser()
        // Only signed-in, non-anonymous users get likes loaded
        if (currentUser?.isAnonymous == false) {
            // The load is launched in viewModelScope and not awaited, so loads may overlap or
            // outlive this loop.
            viewModel.viewModelScope.launch { viewModel.loadLikesForStories() }
        }
        delayTime = 100L
        delay(delayTime)
    }
}
