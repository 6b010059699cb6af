/*
 * Handles three kinds of click on a story in a details fragment, chosen by mode: recording a
 * share, opening the story's source link, or showing the post options sheet. The target and
 * payload are cast only at click time, so callers must pass the types each mode expects. In mode 2
 * their roles are reversed.
 */
package unnamed

import android.view.View
import android.widget.TextView
import app.model.PostKind
import app.dalraro.comment.PostOptionsBottomSheet
import app.dalraro.comment.ShareImageTarget
import app.glide.Event
import com.bumptech.glide.Glide
import com.pelvitec.soundsofplanetsandspace.R
import com.pelvitec.soundsofplanetsandspace.model.StoryPost
import com.pelvitec.soundsofplanetsandspace.ui.dalraro.DalraRoDetailsFragment
import com.pelvitec.soundsofplanetsandspace.ui.dalraro.adapter.ShareUpdate

class StoryClickListener(private val mode: Int,
    private val target:Any, private val payload:Any):View.OnClickListener{
    override fun onClick(view: View){
        when(mode) {
            0 -> {
                val context = target as DalraRoDetailsFragment
                val storyPost = payload as StoryPost
                val position = context.storyPosition
                val shareCounts = context.dalraRoViewModel.shareCounts
                val sc = shareCounts[storyPost.id]
                // The new count starts from the view model's cached value, falls back to the
                // post's shares and then 0, and adds one. With no cached value and 4 shares, it
                // stores 5.
                shareCounts.set(storyPost.id!!, (sc ?: storyPost.shares ?: 0) + 1)
                val shareUpdate = ShareUpdate(
                    storyPost.copy(shares = shareCounts[storyPost.id]),
                    position
                )
                context.dalraRoViewModel.shareStory(shareUpdate)
                (context.view?.findViewById<TextView>(R.id.share_tv) as TextView).text = (shareCounts[storyPost.id] ?: storyPost.shares).toString()
                // Loads the first image, so the post needs at least one, scaled to 100 by 100 into
                // a target that receives the share update.
                Glide.with(context)
                    .asBitmap()
                    .load(shareUpdate.storyPost.images.first())
                    .override(100, 100)
                    .into(ShareImageTarget(context, shareUpdate))
            }
            1 -> {
                val context1 = target as DalraRoDetailsFragment
                val storyPost1 = payload as StoryPost
                val viewModel = context1.mainViewModel.value
                // A missing source URL is sent as an empty string.
                viewModel.openUrlEvent.value =
                    Event(storyPost1.sourceUrl.orEmpty())
            }
            2 -> {
                val context2 = payload as DalraRoDetailsFragment
                val storyPost2 = target as StoryPost
                PostOptionsBottomSheet.newInstance(
                    storyPost2.id, storyPost2.title ?: "",
                    PostKind.STORY
                )
                    .show(context2.childFragmentManager, "StoryOptionsBottomSheetFragment")
            }
            else -> throw NullPointerException()
        }
    }
}
