/*
 * Shows a paged story feed, gated by remote login and disable flags, and wires story likes,
 * shares, options and detail navigation. onViewCreated checks the flags, takes the activity-scoped
 * DalraRoViewModel and subscribes to its LiveData. Each pagingOptions value builds a FactsAdapter
 * that reports user actions to factsCallback. The callback calls the view model, then patches the
 * adapter's myLikes and redraws rows with payloads. The fragment keeps the current adapter and a
 * one-way userScrolled flag, which stops automatic scroll-to-top once the user has dragged the
 * list.
 */
package com.pelvitec.soundsofplanetsandspace.ui.dalraro

import android.content.Context
import android.content.Intent
import android.graphics.Bitmap
import android.graphics.drawable.Drawable
import android.net.Uri
import android.os.Build
import android.os.Bundle
import android.os.Environment
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import android.widget.Toast

import androidx.appcompat.widget.Toolbar
import androidx.cardview.widget.CardView
import androidx.core.content.FileProvider
import androidx.core.os.bundleOf
import androidx.core.view.doOnPreDraw
import androidx.fragment.app.activityViewModels
import androidx.lifecycle.Observer
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.viewModelScope
import androidx.navigation.fragment.FragmentNavigator
import androidx.navigation.fragment.FragmentNavigatorExtras
import androidx.navigation.fragment.findNavController
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout

import com.bumptech.glide.Glide
import com.bumptech.glide.request.target.CustomTarget
import com.bumptech.glide.request.transition.Transition
import com.firebase.ui.firestore.paging.FirestorePagingOptions
import com.google.android.material.appbar.AppBarLayout
import com.google.android.material.transition.MaterialElevationScale
import com.google.android.material.transition.MaterialFadeThrough
import com.pelvitec.soundsofplanetsandspace.R
import com.pelvitec.soundsofplanetsandspace.model.Like
import com.pelvitec.soundsofplanetsandspace.model.StoryPost
import com.pelvitec.soundsofplanetsandspace.ui.MainActivityViewModel
import com.pelvitec.soundsofplanetsandspace.ui.UserAccountViewModel
import com.pelvitec.soundsofplanetsandspace.ui.dalraro.adapter.FactsAdapter
import com.pelvitec.soundsofplanetsandspace.ui.dalraro.adapter.LikesUpdate
import com.pelvitec.soundsofplanetsandspace.ui.dalraro.adapter.ShareUpdate
import unnamed.isNotAnonymous
import unnamed.showToast
import androidx.core.graphics.toColorInt

import app.logging.AppLog
import app.model.PostKind
import app.dalraro.comment.InjectableDalraRoFragment
import app.dalraro.comment.DalraRoStateObserver
import app.dalraro.comment.newStoriesLikesPoller
import app.dalraro.comment.PostOptionsBottomSheet
import app.dalraro.comment.StoryListScrollToTop
import app.dalraro.comment.ToolbarColorUpdater
import kotlinx.coroutines.launch

import java.io.File
import java.io.FileOutputStream
import java.io.IOException

import kotlin.math.abs

class DalraRoFragment : InjectableDalraRoFragment() {

    /**
     * Fades the toolbar title as the app bar collapses, so the title is fully visible when
     * expanded and transparent when fully collapsed.
     */
    override fun onActivityCreated(savedInstanceState: Bundle?) {
        super.onActivityCreated(savedInstanceState)
        requireView().findViewById<AppBarLayout>(R.id.app_bar_layout)
            .addOnOffsetChangedListener(object : AppBarLayout.OnOffsetChangedListener {
                override fun onOffsetChanged(appBarLayout: AppBarLayout, verticalOffset: Int) {
                    val totalScrollRange: Int = appBarLayout.getTotalScrollRange()
                    // Alpha falls linearly with the offset: with a scroll range of 200 and an
                    // offset of -50, alpha is 1 - 50/200 = 0.75; at -200 it reaches 0.
                    val minusDone = 1 - (abs(verticalOffset) / totalScrollRange.toFloat())
                    requireView().findViewById<Toolbar>(R.id.toolbar)
                        .findViewById<TextView>(R.id.title_tv)
                        .alpha = minusDone
                }
            })
    }


    companion object {
        /**
         * Exposed as a compile-time constant on the class, usable without an instance.
         */
        const val defaultPosition = 0

        @JvmStatic
        fun saveShareImage(activity: Context, bmp: Bitmap): Uri? {
            try {
                // app-specific external pictures directory
                val file = File(
                    activity.getExternalFilesDir(Environment.DIRECTORY_PICTURES),
                    "share_image_" + System.currentTimeMillis() + ".png"
                )
                val out = FileOutputStream(file)
                // PNG is lossless, so the quality argument does not change the output.
                bmp.compress(Bitmap.CompressFormat.PNG, 90, out)
                out.close()
                // The authority string must match a FileProvider declared for the app, and the
                // directory must be one that provider exposes, or getUriForFile throws
                // IllegalArgumentException.
                val uri = FileProvider.getUriForFile(
                    activity,
                    "com.pelvitec.soundsofplanetsandspace",
                    file
                )
                return uri
            } catch (e: IOException) {
                e.printStackTrace()
                return null
            }
        }
    }

    /**
     * Both view models are scoped to the activity, so their state is shared with the other
     * fragments of the same activity and survives this fragment's view being rebuilt.
     */
    val mainViewModel: MainActivityViewModel by activityViewModels()
    private val userAccountViewModel: UserAccountViewModel by activityViewModels()
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        enterTransition = MaterialFadeThrough().apply {
            duration =
                resources.getInteger(R.integer.reply_motion_duration_large).toLong()
        }
    }

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {


        val root = inflater.inflate(R.layout.fragment_facts, container, false)
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            // Set on the view just inflated, as the fragment's own view does not exist yet.
            root.findViewById<RecyclerView>(R.id.story_list)?.isTransitionGroup = true
        }

        return root
    }

    lateinit var dalraRoViewModel: DalraRoViewModel
    private var factsAdapter: FactsAdapter? = null

    /**
     * The adapter outlives individual views, so it stops listening and is released only when the
     * fragment itself is destroyed.
     */
    override fun onDestroy() {
        super.onDestroy()
        factsAdapter?.stopListening()
        factsAdapter = null
    }

    override fun onDestroyView() {
        // The scroll listener is a field that lives as long as the fragment, so it is removed
        // here; otherwise each new view would add it again while the old list kept a reference to
        // it.
        view?.findViewById<RecyclerView>(R.id.story_list)?.removeOnScrollListener(scrollListener)
        super.onDestroyView()
    }

    /**
     * Set on the first user drag; nothing in this class resets it, so once the user has scrolled,
     * scroll-to-top events are ignored for the fragment's lifetime.
     */
    private var userScrolled = false

    private val scrollListener = object : RecyclerView.OnScrollListener() {
        override fun onScrollStateChanged(recyclerView: RecyclerView, newState: Int) {
            if (newState == RecyclerView.SCROLL_STATE_DRAGGING) {
                if (!userScrolled) {
                    userScrolled = true
                }
            }
        }
    }



    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)


        // Hold the enter transition until the view is about to draw
        postponeEnterTransition()
        view.doOnPreDraw { startPostponedEnterTransition() }

        // When the remote config requires login and the user is anonymous, the screen redirects to
        // the profile and stops set-up. dalraRoViewModel is then never assigned, and no adapter or
        // callback that reads it is created.
        if (mainViewModel.getRemoteAppLimits().newsRequiresLogin && !isNotAnonymous()) {
            findNavController().navigate(
                R.id.myProfileFragment, bundleOf(
                    "AUTO_EXIT" to true,
                    "HIDE_ACTION_BUTTONS" to true
                )
            )
            return
        }


        // With news disabled remotely, the list is hidden and the configured message shown in its
        // place; set-up ends before the view model is fetched.
        if (mainViewModel.getRemoteAppLimits().disableNews) {
            requireView().findViewById<SwipeRefreshLayout>(R.id.refresh_layout).visibility =
                View.GONE
            requireView().findViewById<TextView>(R.id.message_tv).visibility = View.VISIBLE
            requireView().findViewById<TextView>(R.id.message_tv).text =
                mainViewModel.getRemoteAppConfig().disableNewsMessage
            return
        }
        // Assigned here, before any adapter exists, so factsCallback, which reads this lateinit
        // field, can only run after it is set.
        dalraRoViewModel = ViewModelProvider(requireActivity()).get(DalraRoViewModel::class.java)


        requireView().findViewById<RecyclerView>(R.id.story_list).layoutManager =
            LinearLayoutManager(requireContext(), RecyclerView.VERTICAL, false)

        dalraRoViewModel.pagingOptions.observe(viewLifecycleOwner, Observer {
            // A new adapter is built on every pagingOptions emission, and the one it replaces stops
            // listening.
            factsAdapter?.stopListening()
            // toColorInt parses the remote theme string and throws IllegalArgumentException when
            // it is not a valid color.
            factsAdapter = FactsAdapter(
                it,
                dalraRoViewModel.likesByStory,
                dalraRoViewModel.likeCounts,
                dalraRoViewModel.shareCounts,
                dalraRoViewModel.commentCounts,
                mainViewModel.getRemoteAppTheme().newsCardBg.toColorInt(),
                factsCallback,
                DalraRoStateObserver(this)
            )
            factsAdapter?.startListening()
            requireView().findViewById<RecyclerView>(R.id.story_list).adapter = factsAdapter
            // The poller runs in the view model's scope, so it continues after this view is gone
            // and lasts until the view model is cleared; each pagingOptions emission starts
            // another one.
            dalraRoViewModel.viewModelScope.launch {
                newStoriesLikesPoller(dalraRoViewModel)
            }
        })

        dalraRoViewModel.likesLive.observe(viewLifecycleOwner, Observer { map ->
            factsAdapter?.run {
                // Entries from the map overwrite any local like stored under the same story id; a
                // full redraw happens only when the map brings at least one entry.
                myLikes.putAll(map)
                if (map.isNotEmpty()) {
                    notifyDataSetChanged()
                }
            }
        })

        dalraRoViewModel.status.observe(viewLifecycleOwner, Observer {
            Toast.makeText(requireContext(), it, Toast.LENGTH_SHORT).show()
        })

        dalraRoViewModel.isLoading.observe(viewLifecycleOwner, Observer {
            // Refresh is disabled only while loading, so the user cannot start a second refresh
            // while one is running.
            this.view?.findViewById<SwipeRefreshLayout>(R.id.refresh_layout)?.isEnabled = !it
            this.view?.findViewById<SwipeRefreshLayout>(R.id.refresh_layout)?.isRefreshing =
                it
        })
        // getContentIfNotHandled yields the content once, so a re-delivered event after a view
        // rebuild does not refresh again; only a true value refreshes the adapter.
        dalraRoViewModel.reloadEvent.observe(viewLifecycleOwner, Observer { event ->
            event.getContentIfNotHandled()?.run {
                if (this) {
                    factsAdapter?.refresh()
                }
            }
        })
        requireView().findViewById<SwipeRefreshLayout>(R.id.refresh_layout)
            .setOnRefreshListener {

                // The pull-to-refresh gesture takes the view model online; the list
                // itself is redrawn through the observers above.
                dalraRoViewModel.goOnline()
            }

        // A true login-required event is forwarded to the shared user account view model, consumed
        // once like the reload event.
        dalraRoViewModel.loginRequired.observe(viewLifecycleOwner, Observer {
            it.getContentIfNotHandled()?.run {
                if (this) {
                    userAccountViewModel.postLoggedIn()
                }
            }
        })

        dalraRoViewModel.scrollToTop.observe(viewLifecycleOwner, Observer {
            // hasBeenHandled is only read, not set, so the event is never consumed here; scrolling
            // is posted with a delay so it runs after the list has had time to lay out.
            if (!it.hasBeenHandled && !userScrolled) {
                requireView().findViewById<RecyclerView>(R.id.story_list)
                    .postDelayed(
                        StoryListScrollToTop(this),
                        80
                    )
            }
        })

        requireView().findViewById<RecyclerView>(R.id.story_list).addOnScrollListener(scrollListener)

        val toolbar = requireView().findViewById<Toolbar>(R.id.toolbar)
        if (toolbar != null)
            // Posting defers the color update until the toolbar has been attached and laid out.
            toolbar.post(ToolbarColorUpdater(this))
        // Any unconsumed archive event, whatever its content, reloads the paged list so the
        // archived story disappears.
        mainViewModel.storyArchivedEvent.observe(viewLifecycleOwner, Observer {event->
            event.getContentIfNotHandled()?.run {
                factsAdapter?.refresh()
            }
        })

        mainViewModel.storyArchiveFailedEvent.observe(viewLifecycleOwner, Observer {event->
            event.getContentIfNotHandled()?.run {
                // The event content is appended to the message as text.
                requireActivity().showToast("Archive failed = " + this)
            }
        })
    }

    /**
     * Receives row actions from FactsAdapter. Every method reads dalraRoViewModel, which is
     * assigned before the adapter that calls back here is built.
     */
    private val factsCallback = object : FactsAdapter.Listener {
        override fun onShare(shareUpdate: ShareUpdate) {
            dalraRoViewModel.shareStory(shareUpdate)
            // The ShareUpdate payload lets the adapter rebind only the share part of that row
            // instead of redrawing it fully.
            factsAdapter?.notifyItemChanged(shareUpdate.position, shareUpdate)

            // Loads the story's first image scaled to 100 by 100; first() throws
            // NoSuchElementException when the story has no images. Success shares the image with
            // the text, failure shares text only.
            Glide.with(this@DalraRoFragment)
                .asBitmap()
                .load(shareUpdate.storyPost.images.first())
                .override(100, 100)
                .into(object : CustomTarget<Bitmap?>() {
                    override fun onLoadCleared(placeholder: Drawable?) {
                    }

                    override fun onResourceReady(
                        resource: Bitmap,
                        transition: Transition<in Bitmap?>?
                    ) {
                        val share = Intent()
                        share.action = Intent.ACTION_SEND
                        share.putExtra(Intent.EXTRA_SUBJECT, shareUpdate.storyPost.title)
                        share.putExtra(
                            Intent.EXTRA_TEXT,
                            shareUpdate.storyPost.title + "\n\n"
                                    + (shareUpdate.storyPost.shortDescription ?: "") + "\nRead More: https://play.google.com/store/apps/details?id=com.pelvitec.soundsofplanetsandspace"
                        )
                        // saveShareImage can return null, in which case the intent carries no
                        // stream.
                        share.putExtra(Intent.EXTRA_STREAM, saveShareImage(requireActivity(), resource))
                        share.setType("image/*")
                        startActivity(Intent.createChooser(share, "Share via"))
                    }

                    override fun onLoadFailed(errorDrawable: Drawable?) {
                        val share = Intent()
                        share.action = Intent.ACTION_SEND
                        share.putExtra(
                            Intent.EXTRA_TEXT,
                            shareUpdate.storyPost.title + "\n\n"
                                    + (shareUpdate.storyPost.shortDescription ?: "") + "\nRead More: https://play.google.com/store/apps/details?id=com.pelvitec.soundsofplanetsandspace"
                        )
                        share.setType("text/plain")
                        val shareIntent = Intent.createChooser(share, null)
                        startActivity(shareIntent)

                    }



                })
        }

        // Missing id or title are passed to the bottom sheet as empty strings; the tag identifies
        // the sheet in the child fragment manager.
        override fun onMoreOptions(storyPost: StoryPost) {
            PostOptionsBottomSheet.newInstance(
                storyPost.id ?: "",
                storyPost.title ?: "",
                PostKind.STORY
            )
                .show(childFragmentManager, "StoryOptionsBottomSheetFragment")
        }

        override fun onUnlike(likeUpdate: LikesUpdate) {

            // likeStory decides whether the change is applied; when it returns false, neither the
            // count nor the local like map nor the row changes. The !! on the story id throws
            // NullPointerException when a post without an id reaches this path.
            if (dalraRoViewModel.likeStory(likeUpdate)) {
                // The adjusted count starts from the story's likes, or 0 when both are missing.
                // For example, 5 becomes 4 here; onLike adds 1 instead.
                dalraRoViewModel.likeCounts[likeUpdate.storyPost.id!!] =
                    (dalraRoViewModel.likeCounts[likeUpdate.storyPost.id!!]
                        ?: likeUpdate.storyPost.likes ?: 0) - 1
                factsAdapter?.run {
                    // The copy carries the new count in its post, so the row rebinding from this
                    // payload shows the updated likes.
                    val c = likeUpdate.copy(
                        storyPost = likeUpdate.storyPost.copy(
                            likes = dalraRoViewModel.likeCounts[likeUpdate.storyPost.id!!]
                        )
                    )
                    // onUnlike removes the local like and onLike adds it back.
                    myLikes.remove(c.storyPost.id!!)
                    this.notifyItemChanged(c.position, c)
                }
            }
        }

        override fun onLike(likeUpdate: LikesUpdate) {

            if (dalraRoViewModel.likeStory(likeUpdate)) {
                // The count falls back to the post's likes, then 0, so a story with no cached
                // count and no likes field goes from 0 to 1.
                dalraRoViewModel.likeCounts[likeUpdate.storyPost.id!!] =
                    (dalraRoViewModel.likeCounts[likeUpdate.storyPost.id!!]
                        ?: likeUpdate.storyPost.likes ?: 0) + 1
                factsAdapter?.run {
                    val c = likeUpdate.copy(
                        storyPost = likeUpdate.storyPost.copy(
                            likes = dalraRoViewModel.likeCounts[likeUpdate.storyPost.id!!]
                        )
                    )
                    // An empty Like is stored only to mark the story as liked locally until
                    // likesLive supplies real entries.
                    myLikes[c.storyPost.id!!] = Like()

                    this.notifyItemChanged(c.position, c)
                }
            }
        }

        // Opens the details screen for a tapped story, animating its card as a shared element when
        // the row is still bound.
        override fun onNewsItemClicked(
            position: Int,
            storyPost: StoryPost
        ) {

            AppLog.tag("DetailsLoadCheck").verbose("2")

            var cardView: CardView? = null
            // findViewHolderForAdapterPosition returns null for rows not currently laid out, which
            // leaves cardView null.
            val view =
                requireView().findViewById<RecyclerView>(R.id.story_list).findViewHolderForAdapterPosition(
                    position
                )?.itemView

            if(view!=null)
                cardView=view.findViewById(R.id.news_card)
            val currentDestinationId = findNavController().currentDestination?.id
            // Navigation runs only while the news screen is the current destination, so a tap
            // arriving after navigation has already moved on is ignored.
            if (currentDestinationId == R.id.navigation_news) {
                val extras: FragmentNavigator.Extras?
                exitTransition = MaterialElevationScale(false).apply {
                    duration =
                        resources.getInteger(R.integer.reply_motion_duration_large)
                            .toLong()
                }
                reenterTransition = MaterialElevationScale(true).apply {
                    duration =
                        resources.getInteger(R.integer.reply_motion_duration_large)
                            .toLong()
                }

                // The shared-element name is the story id, so the details screen must use the same
                // transition name. When the row is off screen, extras is null and the screen opens
                // without the shared element.
                extras = if(cardView != null) FragmentNavigatorExtras(
                    cardView to (storyPost.id ?: "unknown")) else null
                // The clicked story is stored in the activity-scoped view model before navigating,
                // so screens of the same activity sharing it can read the post; only the position
                // travels in the bundle.
                dalraRoViewModel.storyData.value = storyPost
                val bundle = bundleOf(
                    "storyPositionKey" to position
                )
                AppLog.tag("DetailsLoadCheck").verbose("3")
                findNavController().navigate(
                    R.id.action_navigation_news_to_dalraRoDetailsFragment,
                    bundle, null, extras
                )
            }

        }
    }
}
