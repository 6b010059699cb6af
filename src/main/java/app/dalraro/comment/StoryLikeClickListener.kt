/*
 * Toggles the like on a story from the details screen. A logged-out user gets a toast and nothing
 * else. Otherwise the like icon animates and the toggle goes through likeStory; only when that
 * returns true are the cached count, the likes map and the count text updated. The like button is
 * refreshed after any click that passes the login check.
 */
package app.dalraro.comment

import android.view.View
import android.widget.TextView
import com.pelvitec.soundsofplanetsandspace.R
import com.pelvitec.soundsofplanetsandspace.model.Like
import com.pelvitec.soundsofplanetsandspace.model.StoryPost
import com.pelvitec.soundsofplanetsandspace.ui.dalraro.DalraRoDetailsFragment
import com.pelvitec.soundsofplanetsandspace.ui.dalraro.adapter.FactsAdapter
import com.pelvitec.soundsofplanetsandspace.ui.dalraro.adapter.LikesUpdate
import unnamed.getCurrentUser
import unnamed.showToast

class StoryLikeClickListener(
    private val fragment: DalraRoDetailsFragment,
    private val likesMap: MutableMap<String, Like>,
    private val story: StoryPost
) : View.OnClickListener {

    override fun onClick(v: View?) {
        val userProfile = getCurrentUser()

        // An anonymous user and a missing user both block the click.
        val notLoggedIn = userProfile?.isAnonymous != false

        if(notLoggedIn){
            fragment.requireActivity().showToast(
                "Login required to like the story. Please login in and try again."
            )
            return
        }
        // A story already in likesMap is being unliked; an absent one is being liked.
        val like = likesMap.containsKey(story.id).not()

        val view = fragment.view

        // The icon animates before likeStory is called, so it moves even when likeStory returns
        // false.
        FactsAdapter.animateLikeIcon(view!!.findViewById(R.id.like_iv), like)
        val likesUpdate = LikesUpdate(
            story,
            like,
            fragment.storyPosition
        )
        val viewModel = fragment.dalraRoViewModel
        if(viewModel.likeStory(likesUpdate))
        {
            val likeCounts: MutableMap<String, Int> = viewModel.likeCounts

            val id = likesUpdate.storyPost.id!!
            // The count comes from the cached count, then the story's own likes, then 0; for
            // example, liking with no cached count and likes = 7 stores 8.
            val likeCount =
                likeCounts[id] ?: likesUpdate.storyPost.likes ?: 0

            likeCounts[id] = if(like) likeCount + 1  else likeCount - 1

            // update3 carries the new cached count into a copy of the story, and that count is
            // what the text view shows.
            val update3 = likesUpdate.copy(storyPost = likesUpdate.storyPost.copy(likes =likeCounts[id]))
            val id2 = update3.storyPost.id!!
            if (like) {
                likesMap[id2] = Like()
            } else {
                likesMap.remove(id2)
            }

            view!!.findViewById<TextView>(
                R.id.like_count_tv
            ).setText(
                "${update3.storyPost.likes}"
            )

        }
        fragment.updateLikeButton(story, likesMap)
    }
}
