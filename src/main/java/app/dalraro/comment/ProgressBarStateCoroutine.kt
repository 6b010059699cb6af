/*
 * Watches the comment list's combined load states and, on the main thread, stops and hides the
 * shimmer placeholder when the refresh load settles, logging the error when it failed.
 */
package app.dalraro.comment

import android.view.View
import androidx.paging.CombinedLoadStates
import androidx.paging.LoadState
import com.facebook.shimmer.ShimmerFrameLayout
import com.pelvitec.soundsofplanetsandspace.R
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.collectLatest
import kotlinx.coroutines.withContext
import timber.log.Timber

// hides the comment shimmer once the refresh load has finished or failed
suspend fun CommentFragment.setProgressBarAccordingToLoadState() {
    // collectLatest cancels the block still running for an older state when a newer one arrives,
    // so only the latest refresh state is applied.
    commentAdapter.loadStateFlow.collectLatest { loadStatus ->
        withContext(Dispatchers.Main) {
            // While a refresh is loading nothing changes, so the shimmer keeps running until
            // NotLoading or Error.
            when ((loadStatus as CombinedLoadStates).refresh) {
                is LoadState.NotLoading -> {
                    view?.findViewById<ShimmerFrameLayout>(R.id.comment_shimmer_view_stub)!!.stopShimmer()
                    view?.findViewById<ShimmerFrameLayout>(R.id.comment_shimmer_view_stub)!!.visibility = View.GONE
                }
                is LoadState.Loading -> {
                }
                is LoadState.Error -> {
                    Timber.e((loadStatus.refresh as LoadState.Error).error)
                    view?.findViewById<ShimmerFrameLayout>(R.id.comment_shimmer_view_stub)!!.stopShimmer()
                    view?.findViewById<ShimmerFrameLayout>(R.id.comment_shimmer_view_stub)!!.visibility = View.GONE
                }
            }
        }

    }
}
