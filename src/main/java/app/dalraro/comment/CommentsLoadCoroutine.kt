/*
 * Collects the view model's paged comment flow, skipping consecutive equal values, and hands each
 * snapshot to CommentsCollectCoroutine; collectLatest cancels an unfinished hand-off when a newer
 * snapshot arrives.
 */
package app.dalraro.comment

import kotlinx.coroutines.flow.collectLatest
import kotlinx.coroutines.flow.distinctUntilChanged

class CommentsLoadCoroutine(
    private val fragment: CommentFragment
) {
    suspend fun run() {

        val pagedComments = fragment.viewModel.pagedComments

        pagedComments.distinctUntilChanged().collectLatest {
            CommentsCollectCoroutine(
                fragment
            ).run(it)
        }
    }
}
