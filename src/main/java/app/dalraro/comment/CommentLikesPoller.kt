/*
 * Calls getLikesForComments every 200 ms, after an initial 200 ms wait, until cancelled.
 */
package app.dalraro.comment

import kotlinx.coroutines.delay

internal suspend fun commentLikesPoller(viewModel: CommentViewModel) {
    var delayTime = 200L
    delay(delayTime)
    while (true) {
        viewModel.getLikesForComments()
        delayTime = 200L
        delay(delayTime)
    }
}
