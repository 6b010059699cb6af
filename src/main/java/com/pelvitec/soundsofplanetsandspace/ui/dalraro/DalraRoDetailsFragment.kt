/*
 * The story to show comes from the activity-scoped DalraRoViewModel's story LiveData. Each
 * emission reaches showStory, which rebinds the images, text, counts, like state and click
 * listeners. The comment and article tabs are attached only once per view. Like and share counts
 * from that view model's session maps win over the numbers stored in the story. Sending a comment
 * goes through three checks: blank text is ignored, an anonymous user is sent to login, and
 * anything else is handed to the local details view model.
 */
package com.pelvitec.soundsofplanetsandspace.ui.dalraro

import android.os.Build
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.EditText
import android.widget.ProgressBar
import android.widget.TextView
import androidx.appcompat.widget.AppCompatImageView
import androidx.appcompat.widget.Toolbar
import androidx.core.os.bundleOf
import androidx.fragment.app.activityViewModels
import androidx.fragment.app.viewModels
import androidx.lifecycle.Observer
import androidx.lifecycle.ViewModelProvider
import androidx.viewpager.widget.ViewPager
import androidx.viewpager2.widget.ViewPager2
import app.dalraro.comment.ArticleFragment
import app.dalraro.comment.BaseFragment
import app.dalraro.comment.CommentFragment
import app.dalraro.comment.NavigateUpLambda
import app.dalraro.comment.ShareProxyClickListener
import app.dalraro.comment.StoryLikeClickListener
import app.dalraro.comments.FragmentTabsAdapter
import app.dalraro.comments.StoryImagesAdapter
import com.google.android.material.tabs.TabLayout
import com.google.android.material.transition.MaterialContainerTransform
import com.pelvitec.soundsofplanetsandspace.R
import com.pelvitec.soundsofplanetsandspace.model.Like
import com.pelvitec.soundsofplanetsandspace.model.StoryPost
import com.pelvitec.soundsofplanetsandspace.ui.MainActivityViewModel
import com.pelvitec.soundsofplanetsandspace.ui.UserAccountViewModel
import com.pelvitec.soundsofplanetsandspace.ui.dalraro.adapter.FactsAdapter
import unnamed.StoryClickListener
import unnamed.hideKeyboard
import unnamed.isNotAnonymous
import unnamed.showToast

/**
 * One story opened from the feed (the feed's view model holds it): its images, text, like, share,
 * source link and options, with its comments and original article as tabs.
 */
class DalraRoDetailsFragment : BaseFragment() {

    val mainViewModel = activityViewModels<MainActivityViewModel>()
    /**
     * Activity-scoped, so postLoggedIn reaches the instance shared with the activity.
     */
    private val userAccountViewModel: UserAccountViewModel by activityViewModels()

    /** Owned here; the comments and article tabs read it from this fragment's store. */
    private val detailsViewModel: DalraRoDetailsViewModel by viewModels()

    /**
     * Set in onViewCreated from the activity's ViewModelProvider. Any read before that throws
     * UninitializedPropertyAccessException.
     */
    lateinit var dalraRoViewModel: DalraRoViewModel

    /** The story's position in the feed, passed by the feed as "storyPositionKey". */
    val storyPosition: Int
        get() = arguments?.getInt("storyPositionKey") ?: 0

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // The transform pairs with the feed card because showStory gives news_card the same
        // transition name the feed row uses.
        sharedElementEnterTransition = MaterialContainerTransform().apply {
            duration = resources.getInteger(R.integer.reply_motion_duration_large).toLong()
        }
        // Created before the tabs exist, so they find it in this fragment's store.
        detailsViewModel.articleLoading
    }

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? = inflater.inflate(R.layout.fragment_dalraro_details, container, false)

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        dalraRoViewModel = ViewModelProvider(requireActivity()).get(DalraRoViewModel::class.java)

        view.findViewById<Toolbar>(R.id.details_toolbar).apply {
            setNavigationIcon(R.drawable.abc_ic_ab_back_material)
            setNavigationOnClickListener { NavigateUpLambda(this@DalraRoDetailsFragment).c() }
        }

        // Every new story value rebinds the whole screen. The adapter check in showStory keeps
        // repeated emissions from rebuilding the tabs.
        dalraRoViewModel.story.observe(viewLifecycleOwner, Observer { story ->
            showStory(view, story)
        })

        dalraRoViewModel.loginRequired.observe(viewLifecycleOwner, Observer {
            // Only a true content still returned by getContentIfNotHandled posts the login
            // request. A null result is skipped by the safe call.
            it.getContentIfNotHandled()?.run {
                if (this) {
                    userAccountViewModel.postLoggedIn()
                }
            }
        })

        detailsViewModel.articleLoading.observe(viewLifecycleOwner, Observer {
            // Reads content directly rather than through getContentIfNotHandled, so a re-created
            // view shows the last state again. Only true shows the bar; false or null hides it.
            view.findViewById<ProgressBar>(R.id.article_progress).visibility =
                if (it.content == true) View.VISIBLE else View.GONE
        })
    }

    private fun showStory(view: View, story: StoryPost) {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            // Must match the name FactsAdapter gives the card, the story id or "unknown", for the
            // shared-element transition to find both ends.
            view.findViewById<View>(R.id.news_card).transitionName = story.id ?: "unknown"
        }
        // Passes a null listener in the slot where the feed passes its own.
        view.findViewById<ViewPager2>(R.id.images_vp).adapter =
            StoryImagesAdapter(story, null, storyPosition)
        view.findViewById<TextView>(R.id.story_title_tv).text = story.title
        // Prefers the full description, the reverse of the feed row, which prefers the short one.
        view.findViewById<TextView>(R.id.story_description_tv).text =
            story.description ?: story.shortDescription

        val id = story.id
        // Session counts win. For example, likeCounts[id] = 5 shows 5 even when story.likes is 3,
        // and with neither value the count shows 0.
        view.findViewById<TextView>(R.id.like_count_tv).text =
            "${dalraRoViewModel.likeCounts[id] ?: story.likes ?: 0}"
        view.findViewById<TextView>(R.id.share_tv).text =
            "${dalraRoViewModel.shareCounts[id] ?: story.shares ?: 0}"
        updateLikeButton(story, dalraRoViewModel.likesByStory)

        view.findViewById<View>(R.id.like_iv)
            .setOnClickListener(StoryLikeClickListener(this, dalraRoViewModel.likesByStory, story))
        // The same listener class serves the share icon, the source link and the more icon, told
        // apart by the first argument: 0, 1 and 2. The more-icon form takes the story and the
        // fragment in the other order.
        view.findViewById<View>(R.id.share_iv).setOnClickListener(StoryClickListener(0, this, story))
        view.findViewById<View>(R.id.share_tv).setOnClickListener(ShareProxyClickListener(this))
        view.findViewById<View>(R.id.source_tv).setOnClickListener(StoryClickListener(1, this, story))
        view.findViewById<View>(R.id.more_iv).setOnClickListener(StoryClickListener(2, story, this))

        val pager = view.findViewById<ViewPager>(R.id.details_vp)
        // The tabs are built once per view. Later story emissions keep the existing adapter, so
        // the tabs keep the id and URL of the first story shown.
        if (pager.adapter == null) {
            val comments = CommentFragment().apply {
                arguments = bundleOf("STORY_ID_KEY" to id)
            }
            val article = ArticleFragment().apply {
                arguments = bundleOf("ARTICLE_URL_KEY" to story.sourceUrl)
            }
            // Titles pair with fragments by position: Comments first, Original article second.
            pager.adapter = FragmentTabsAdapter(
                listOf(comments, article),
                childFragmentManager,
                listOf("Comments", "Original article")
            )
            view.findViewById<TabLayout>(R.id.details_tabs).setupWithViewPager(pager)
        }

        view.findViewById<View>(R.id.send_comment_btn).setOnClickListener {
            val commentEt = view.findViewById<EditText>(R.id.comment_et)
            val content = commentEt.text.toString()
            // Whitespace-only text is dropped silently, and the field keeps what was typed.
            if (content.isBlank()) {
                return@setOnClickListener
            }
            // An anonymous user gets a toast and a login request, and the typed text stays in the
            // field.
            if (!isNotAnonymous()) {
                requireActivity().showToast("Login required to comment. Please login in and try again.")
                userAccountViewModel.postLoggedIn()
                return@setOnClickListener
            }
            // The field is cleared and the keyboard hidden as soon as the comment is handed over,
            // before the post finishes.
            detailsViewModel.addComment(story, content)
            commentEt.setText("")
            requireActivity().hideKeyboard()
        }
    }

    /** Shows whether the story is among the user's likes. */
    fun updateLikeButton(story: StoryPost, likes: MutableMap<String, Like>) {
        // Does nothing once the view is gone, so it is harmless to call after the view is
        // destroyed.
        view?.findViewById<AppCompatImageView>(R.id.like_iv)?.let {
            FactsAdapter.showLikeState(it, likes.containsKey(story.id))
        }
    }
}
