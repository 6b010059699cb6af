/*
 * Binds each story from the Firestore paging source to an item_story row. A full bind reads the
 * session maps before the story's stored counts, and hands those maps and the holder to the click
 * listeners. A bind with LikesUpdate or ShareUpdate payloads redraws only the like or share views.
 * Loading-state changes go to the loadState callback. Errors are logged after the base handler
 * runs. The companion's icon helpers are also used by the details screen.
 */
package com.pelvitec.soundsofplanetsandspace.ui.dalraro.adapter

import android.os.Build
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.appcompat.widget.AppCompatImageView
import androidx.cardview.widget.CardView
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.RecyclerView
import androidx.viewpager2.widget.ViewPager2
import app.dalraro.comments.AnimationEndListener
import app.dalraro.comments.LikeAnimationListener
import app.dalraro.comments.LikeClickListener
import app.dalraro.comments.ShareClickListener
import app.dalraro.comments.StoryImagesAdapter
import com.firebase.ui.firestore.paging.FirestorePagingAdapter
import com.firebase.ui.firestore.paging.FirestorePagingOptions
import com.firebase.ui.firestore.paging.LoadingState
import com.pelvitec.soundsofplanetsandspace.R
import com.pelvitec.soundsofplanetsandspace.model.Like
import com.pelvitec.soundsofplanetsandspace.model.StoryPost
import timber.log.Timber
import unnamed.ClickHandler

/**
 * The stories feed: pages of stories from Firestore. Likes, shares and comment counts changed in
 * this session are kept in the given maps and win over the counts stored with each story.
 */
class FactsAdapter(
    options: FirestorePagingOptions<StoryPost>,
    val myLikes: MutableMap<String, Like>,
    private val likeCounts: MutableMap<String, Int>,
    private val shareCounts: MutableMap<String, Int>,
    private val commentCounts: MutableMap<String, Int>,
    private val cardBg: Int,
    private val listener: Listener,
    private val loadState: (LoadingState) -> Unit
) : FirestorePagingAdapter<StoryPost, FactsAdapter.ViewHolder>(options) {

    /**
     * Passed to every ViewHolder, so the per-row click handlers, which receive the holder, can
     * report back through it.
     */
    interface Listener {
        fun onShare(shareUpdate: ShareUpdate)

        fun onMoreOptions(storyPost: StoryPost)

        fun onUnlike(likeUpdate: LikesUpdate)

        fun onLike(likeUpdate: LikesUpdate)

        fun onNewsItemClicked(position: Int, storyPost: StoryPost)
    }

    /**
     * Carries the adapter's listener, so handlers built from the holder can reach it without the
     * adapter.
     */
    class ViewHolder(itemView: View, @JvmField val listener: Listener) : RecyclerView.ViewHolder(itemView)

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder {
        /**
         * With attachToRoot false, RecyclerView adds the row itself.
         */
        val view = LayoutInflater.from(parent.context).inflate(R.layout.item_story, parent, false)
        return ViewHolder(view, listener)
    }

    override fun onBindViewHolder(holder: ViewHolder, position: Int, model: StoryPost) {
        val itemView = holder.itemView
        val id = model.id

        val card = itemView.findViewById<CardView>(R.id.news_card)
        // Set on every bind, because rows are recycled between stories.
        card.setCardBackgroundColor(cardBg)
        // The details screen uses the story id as its shared-element name too.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            card.transitionName = id ?: "unknown"
        }

        // A new image adapter on each bind keeps a recycled row from showing the previous story's
        // images.
        itemView.findViewById<ViewPager2>(R.id.images_vp).adapter =
            StoryImagesAdapter(model, listener, position)
        itemView.findViewById<TextView>(R.id.story_title_tv).text = model.title
        itemView.findViewById<TextView>(R.id.story_description_tv).text =
            model.shortDescription ?: model.description

        showLikeState(itemView.findViewById(R.id.like_iv), myLikes.containsKey(id))
        // Session count first: if likeCounts holds 12 for this id, 12 is shown whatever the stored
        // likes are. With neither value, 0 is shown.
        itemView.findViewById<TextView>(R.id.like_count_tv).text =
            "${likeCounts[id] ?: model.likes ?: 0}"
        itemView.findViewById<TextView>(R.id.share_tv).text =
            "${shareCounts[id] ?: model.shares ?: 0}"
        // Example: with no session entry and model.comments of 4, the row shows "4 comments".
        itemView.findViewById<TextView>(R.id.story_comments_tv).text =
            "${commentCounts[id] ?: model.comments ?: 0} comments"

        // The like and share listeners get the session maps, so taps can change the state that
        // later binds read.
        itemView.findViewById<View>(R.id.like_iv)
            .setOnClickListener(LikeClickListener(myLikes, model, itemView, holder))
        itemView.findViewById<View>(R.id.share_iv)
            .setOnClickListener(ShareClickListener(shareCounts, model, holder))
        // ClickHandler's first argument tells the card (0), the title (1) and the more icon (2)
        // apart.
        card.setOnClickListener(ClickHandler(0, holder, model))
        itemView.findViewById<View>(R.id.story_title_tv).setOnClickListener(ClickHandler(1, holder, model))
        itemView.findViewById<View>(R.id.more_iv).setOnClickListener(ClickHandler(2, holder, model))
    }

    /**
     * A LikesUpdate or ShareUpdate payload rebinds only the like or share part of the row, from
     * the copy of the story the update carries.
     */
    override fun onBindViewHolder(holder: ViewHolder, position: Int, payloads: MutableList<Any>) {
        // An empty payload list means a full rebind, so it falls back to the base class's full
        // bind.
        if (payloads.isEmpty()) {
            super.onBindViewHolder(holder, position, payloads)
            return
        }
        for (payload in payloads) {
            // Payloads are handled one by one, so a LikesUpdate and a ShareUpdate batched together
            // both apply. Any other payload type falls back to the base bind.
            when (payload) {
                is LikesUpdate -> {
                    // Like state comes from myLikes, but the count comes from the payload's copy
                    // of the story rather than from likeCounts.
                    showLikeState(
                        holder.itemView.findViewById(R.id.like_iv),
                        myLikes.containsKey(payload.storyPost.id)
                    )
                    holder.itemView.findViewById<TextView>(R.id.like_count_tv).text =
                        "${payload.storyPost.likes ?: 0}"
                }
                is ShareUpdate -> holder.itemView.findViewById<TextView>(R.id.share_tv).text =
                    "${payload.storyPost.shares ?: 0}"
                else -> super.onBindViewHolder(holder, position, payloads)
            }
        }
    }

    override fun onLoadingStateChanged(state: LoadingState) {
        // Forwards every paging state change to the callback given at construction.
        loadState(state)
    }

    override fun onError(e: Exception) {
        // The base handler runs first, then the exception is logged with its stack trace.
        super.onError(e)
        Timber.e(e)
    }

    companion object {
        /** A liked story shows the filled icon in the like colour, otherwise in grey. */
        @JvmStatic
        fun showLikeState(likeIcon: AppCompatImageView, liked: Boolean) {
            // The filled icon is set every time; only the tint shows whether the story is liked.
            likeIcon.setImageResource(R.drawable.ic_like_filed)
            likeIcon.setColorFilter(
                ContextCompat.getColor(
                    likeIcon.context,
                    if (liked) R.color.colorLike else R.color.light_gray
                )
            )
        }

        /** Shows the new like state at once and bounces the icon. */
        @JvmStatic
        fun animateLikeIcon(likeIcon: AppCompatImageView, like: Boolean) {
            showLikeState(likeIcon, like)
            // Cancelling first stops a bounce still running, so rapid taps restart from 0.7
            // instead of stacking. The scale then grows from 0.7 to 1 over 300 ms.
            likeIcon.animate().cancel()
            likeIcon.scaleX = 0.7f
            likeIcon.scaleY = 0.7f
            // setListener replaces the listener left on the view's animator by an earlier bounce.
            // A like gets LikeAnimationListener and an unlike gets AnimationEndListener.
            likeIcon.animate()
                .scaleX(1f)
                .scaleY(1f)
                .setDuration(300)
                .setListener(if (like) LikeAnimationListener(likeIcon) else AnimationEndListener())
                .start()
        }
    }
}
