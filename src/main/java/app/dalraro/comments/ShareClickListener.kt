/*
 * Counts a share click in the shared map and passes onShare a post copy with the new count and the
 * holder's position.
 */
package app.dalraro.comments

import android.view.View
import com.pelvitec.soundsofplanetsandspace.model.StoryPost
import com.pelvitec.soundsofplanetsandspace.ui.dalraro.adapter.FactsAdapter
import com.pelvitec.soundsofplanetsandspace.ui.dalraro.adapter.ShareUpdate

class ShareClickListener(
    private val shares: MutableMap<String, Int>,
    private val post: StoryPost,
    private val adapterCallback: FactsAdapter.ViewHolder
) : View.OnClickListener {
    override fun onClick(view: View) {
        // The map value wins over post.shares: with shares 4, clicks give 5, then 6; a null id
        // throws.
        shares[post.id!!] = (shares[post.id] ?: post.shares ?: 0) + 1
        adapterCallback.listener.onShare(
            ShareUpdate(
                post.copy(shares = shares[post.id]),
                adapterCallback.adapterPosition
            )
        )
    }
}
