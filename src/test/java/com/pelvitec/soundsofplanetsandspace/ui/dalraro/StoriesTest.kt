/*
 * Robolectric tests of the news tab against the app's Firestore collections under solarApp/story:
 * the story feed, likes, shares, the details page with its comments and article, reports and
 * archiving. Most tests launch, switch the bottom bar to news and wait for rows through openNews,
 * then reach rows through row, which scrolls before fetching a view holder because a RecyclerView
 * binds only rows near the screen. What the app writes is read back from Firestore with storyDoc
 * or a query. Signing in, where a test does it, comes before the launch it affects.
 */
package com.pelvitec.soundsofplanetsandspace.ui.dalraro

import android.content.DialogInterface
import android.content.Intent
import android.view.View
import android.webkit.WebView
import android.widget.EditText
import android.widget.TextView
import androidx.appcompat.app.AlertDialog
import androidx.fragment.app.Fragment
import androidx.recyclerview.widget.RecyclerView
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout
import androidx.viewpager.widget.ViewPager
import com.google.android.material.bottomnavigation.BottomNavigationView
import com.google.android.material.tabs.TabLayout
import com.google.firebase.Timestamp
import com.google.firebase.auth.FirebaseAuth
import com.google.firebase.auth.GoogleAuthProvider
import com.google.firebase.firestore.DocumentSnapshot
import com.google.firebase.firestore.FirebaseFirestore
import com.google.firebase.firestore.Query
import com.pelvitec.soundsofplanetsandspace.R
import com.pelvitec.soundsofplanetsandspace.testing.AppStart
import com.pelvitec.soundsofplanetsandspace.ui.MainActivity
import com.pelvitec.soundsofplanetsandspace.ui.dalraro.adapter.FactsAdapter
import app.dalraro.comment.PostOptionsBottomSheet
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowDialog
import org.robolectric.shadows.ShadowToast

/** The news tab: the stories feed, likes, shares, details, comments and reports. */
@RunWith(RobolectricTestRunner::class)
@Config(qualifiers = "w411dp-h891dp") // a phone's screen, tall enough for the comments under a story's details
class StoriesTest {
    @After
    fun reset() = AppStart.reset()

    /**
     * A getter rather than a stored value, so the reference comes from getInstance at each use,
     * not once when the test class is built.
     */
    private val story get() = FirebaseFirestore.getInstance().collection("solarApp").document("story")
    /**
     * result!! is taken straight from the task, which has to be complete by then: Task.getResult
     * throws while it is still running.
     */
    private fun storyDoc(id: String) = story.collection("stories").document(id).get().result!!

    private fun signInStella() {
        // The sign-in task is not awaited here; callers launch and settle afterwards.
        FirebaseAuth.getInstance().signInWithCredential(GoogleAuthProvider.getCredential("google-id-token-stella", null))
    }

    private fun list(activity: MainActivity) = activity.findViewById<RecyclerView>(R.id.story_list)

    /**
     * Launches, selects the news tab, and waits until the adapter holds at least rows items and
     * some rows are laid out as child views, so row can find view holders. The default of four
     * matches the unarchived stories the tests start with.
     */
    private fun openNews(rows: Int = 4): MainActivity {
        val activity = AppStart.launch().get()
        activity.findViewById<BottomNavigationView>(R.id.bottom_nav_view).selectedItemId = R.id.navigation_news
        AppStart.settle { (list(activity)?.adapter?.itemCount ?: 0) >= rows && list(activity).childCount > 0 }
        return activity
    }

    /**
     * scrollToPosition only requests a layout; the settle waits for the pass that binds the row,
     * since findViewHolderForAdapterPosition returns null for rows not laid out.
     */
    private fun row(activity: MainActivity, position: Int): View {
        list(activity).scrollToPosition(position)
        AppStart.settle { list(activity).findViewHolderForAdapterPosition(position) != null }
        return list(activity).findViewHolderForAdapterPosition(position)!!.itemView
    }

    /**
     * Firestore hands numbers back as Long or Double, so the value is read as Number and narrowed;
     * a missing field gives null.
     */
    private fun DocumentSnapshot.long(field: String) = (get(field) as Number?)?.toLong()

    private fun View.text(id: Int) = findViewById<TextView>(id).text.toString()

    /**
     * Walks every adapter position through row, so off-screen rows are scrolled in and bound
     * before their titles are read.
     */
    private fun titles(activity: MainActivity) =
        (0 until list(activity).adapter!!.itemCount).map { row(activity, it).text(R.id.story_title_tv) }

    /**
     * The nav host's child fragment manager holds the current destination as its primary
     * navigation fragment, so this is whichever screen was opened last.
     */
    private fun screen(activity: MainActivity): Fragment =
        activity.supportFragmentManager.findFragmentById(R.id.nav_host_fragment)!!.childFragmentManager.primaryNavigationFragment!!

    /**
     * The click target is the row's news_card view; the wait needs both the details destination
     * and its view, since requireView fails before the view exists.
     */
    private fun openDetails(activity: MainActivity, position: Int): DalraRoDetailsFragment {
        row(activity, position).findViewById<View>(R.id.news_card).performClick()
        AppStart.settle { activity.navController.currentDestination?.id == R.id.dalraRoDetailsFragment && screen(activity).view != null }
        return screen(activity) as DalraRoDetailsFragment
    }

    @Test
    fun theNewsTabListsTheUnarchivedStoriesNewestFirstAndAPullBringsNewOnes() {
        // Archiving one story before the launch leaves three in the feed, newest first.
        story.collection("stories").document("story-voyager").update("archived", true)
        val activity = openNews(rows = 3)
        assertEquals(listOf("Listening to the Solar Wind", "An Ocean under Europa's Ice", "Dust Storms on Mars"), titles(activity))

        // A story created now sorts ahead of every seeded one, so after the pull it must be row 0
        // and the count must go from 3 to 4.
        story.collection("stories").document("story-comet").set(mapOf("id" to "story-comet", "title" to "A Comet Returns",
            "archived" to false, "created" to Timestamp.now(), "likes" to 0, "shares" to 0,
            "images" to listOf("gs://sounds-of-planets/stories/story-solar-wind-1.jpg")))
        val refresh = activity.findViewById<SwipeRefreshLayout>(R.id.refresh_layout)
        assertTrue("a pull can start once the stories are loaded", refresh.isEnabled)
        // The pull gesture is not simulated: the layout's private mListener field is read by
        // reflection and its onRefresh called, which depends on that field name inside
        // SwipeRefreshLayout.
        val listener = SwipeRefreshLayout::class.java.getDeclaredField("mListener").apply { isAccessible = true }
        (listener.get(refresh) as SwipeRefreshLayout.OnRefreshListener).onRefresh()
        AppStart.settle { list(activity).adapter!!.itemCount == 4 }
        assertEquals("A Comet Returns", row(activity, 0).text(R.id.story_title_tv))
        // message_tv stays GONE after a successful reload; it is the view that shows the
        // unavailable text in the limits test.
        assertEquals(View.GONE, activity.findViewById<View>(R.id.message_tv).visibility)
    }

    @Test
    fun theLimitsCanReserveTheNewsForSignedInUsersOrDisableIt() {
        // With newsRequiresLogin set in remote config, an anonymous tap on the news tab ends on
        // the profile screen instead of the feed.
        AppStart.publishRemoteConfig("solarAppLimits", "newsRequiresLogin" to true)
        val anonymous = AppStart.launch().get()
        anonymous.findViewById<BottomNavigationView>(R.id.bottom_nav_view).selectedItemId = R.id.navigation_news
        AppStart.settle { anonymous.navController.currentDestination?.id == R.id.myProfileFragment }
        assertEquals(R.id.myProfileFragment, anonymous.navController.currentDestination!!.id)

        signInStella()
        // The second launch is signed in, so a login rule cannot be what keeps the feed away;
        // disableNews must show the message and hide the refresh layout.
        AppStart.publishRemoteConfig("solarAppLimits", "disableNews" to true)
        val disabled = AppStart.launch().get()
        disabled.findViewById<BottomNavigationView>(R.id.bottom_nav_view).selectedItemId = R.id.navigation_news
        AppStart.settle { disabled.findViewById<View>(R.id.message_tv)?.visibility == View.VISIBLE }
        assertEquals("Sorry, this section is temporarily unavailable", disabled.findViewById<TextView>(R.id.message_tv).text.toString())
        assertEquals(View.GONE, disabled.findViewById<View>(R.id.refresh_layout).visibility)
    }

    @Test
    fun anAnonymousLikeAsksForALogin() {
        val activity = openNews()
        row(activity, 0).findViewById<View>(R.id.like_iv).performClick()
        AppStart.settle { ShadowDialog.getLatestDialog() is AlertDialog }
        val dialog = ShadowDialog.getLatestDialog() as AlertDialog
        assertEquals("Login Required", dialog.findViewById<TextView>(androidx.appcompat.R.id.alertTitle)!!.text.toString())
        // The count stays at the seeded 5: an anonymous tap asks for a login and changes nothing.
        assertEquals("5", row(activity, 0).text(R.id.like_count_tv))
    }

    @Test
    fun aLikeAndAnUnlikeAreSavedAfterThePauseAndTheCountShows() {
        signInStella()
        val activity = openNews()
        row(activity, 0).findViewById<View>(R.id.like_iv).performClick()
        AppStart.settle { row(activity, 0).text(R.id.like_count_tv) == "6" }
        assertEquals("6", row(activity, 0).text(R.id.like_count_tv))
        // The like record's id joins the user id and the story id with an underscore; its like
        // flag holds the latest state, true after the first tap and false after the second, while
        // the story's likes field goes 5 to 6 and back to 5.
        val likeDoc = story.collection("storyLikes").document("user-stella_story-solar-wind")
        AppStart.settle { likeDoc.get().result!!.get("like") == true }
        assertEquals(true, likeDoc.get().result!!.get("like"))
        assertEquals(6L, storyDoc("story-solar-wind").long("likes"))

        row(activity, 0).findViewById<View>(R.id.like_iv).performClick()
        AppStart.settle { row(activity, 0).text(R.id.like_count_tv) == "5" }
        assertEquals("5", row(activity, 0).text(R.id.like_count_tv))
        AppStart.settle { likeDoc.get().result!!.get("like") == false }
        assertEquals(false, likeDoc.get().result!!.get("like"))
        assertEquals(5L, storyDoc("story-solar-wind").long("likes"))
    }

    @Test
    fun aStoryTheUserLikedEarlierIsLoadedAsLikedSoATapUnlikesIt() {
        signInStella()
        val activity = openNews()
        // Waits until the adapter's myLikes map holds the user's earlier like for the Europa
        // story; a tap before that would count as a new like. With it loaded, the tap unlikes,
        // taking the count from 21 to 20.
        AppStart.settle { (list(activity).adapter as FactsAdapter).myLikes.containsKey("story-europa-ocean") }
        row(activity, 1).findViewById<View>(R.id.like_iv).performClick()
        AppStart.settle { row(activity, 1).text(R.id.like_count_tv) == "20" }
        assertEquals("20", row(activity, 1).text(R.id.like_count_tv))
        val likeDoc = story.collection("storyLikes").document("user-stella_story-europa-ocean")
        AppStart.settle { likeDoc.get().result!!.get("like") == false }
        assertEquals(false, likeDoc.get().result!!.get("like"))
        assertEquals(20L, storyDoc("story-europa-ocean").long("likes"))
    }

    @Test
    fun aShareCountsTheShareAndSendsAShareIntent() {
        val activity = openNews()
        shadowOf(activity).clearNextStartedActivities()
        row(activity, 0).findViewById<View>(R.id.share_iv).performClick()
        // Both sides of the share are awaited: the chooser start and the stored shares count, 3
        // before and 4 after.
        AppStart.settle { shadowOf(activity).peekNextStartedActivity() != null && storyDoc("story-solar-wind").long("shares") == 4L }
        assertEquals("4", row(activity, 0).text(R.id.share_tv))
        assertEquals(4L, storyDoc("story-solar-wind").long("shares"))
        val chooser = shadowOf(activity).nextStartedActivity
        assertEquals(Intent.ACTION_CHOOSER, chooser.action)
        // The chooser wraps the SEND intent in EXTRA_INTENT; its text begins with the story's
        // title.
        val share = chooser.getParcelableExtra<Intent>(Intent.EXTRA_INTENT)!!
        assertEquals(Intent.ACTION_SEND, share.action)
        assertTrue(share.getStringExtra(Intent.EXTRA_TEXT)!!.startsWith("Listening to the Solar Wind"))
    }

    @Test
    fun aStoryOpensWithItsTextImagesAndTheArticleAndCommentsTabs() {
        val activity = openNews()
        // Row 2 is the Mars dust story, with two images; its tabs are Comments first and the
        // original article second.
        val details = openDetails(activity, 2)
        val view = details.requireView()
        assertEquals("Dust Storms on Mars", view.text(R.id.story_title_tv))
        assertEquals("Some Martian storms grow to cover the whole planet. A made-up story for the sample feed.",
            view.text(R.id.story_description_tv))
        assertEquals(2, view.findViewById<androidx.viewpager2.widget.ViewPager2>(R.id.images_vp).adapter!!.itemCount)
        val tabs = view.findViewById<TabLayout>(R.id.details_tabs)
        assertEquals(listOf("Comments", "Original article"), (0 until tabs.tabCount).map { tabs.getTabAt(it)!!.text.toString() })

        // The WebView is looked up only after the settle, once the second page's view exists and
        // has loaded the story's article URL.
        view.findViewById<ViewPager>(R.id.details_vp).currentItem = 1
        AppStart.settle { details.view?.findViewById<WebView>(R.id.web_view) != null }
        val web = details.requireView().findViewById<WebView>(R.id.web_view)
        assertEquals("https://appmaker.example/stories/story-mars-dust", shadowOf(web).lastLoadedUrl)
        // The source link goes through the same External Link dialog as the main screen's links;
        // here it is dismissed, not confirmed.
        details.requireView().findViewById<View>(R.id.source_tv).performClick()
        AppStart.settle { ShadowDialog.getLatestDialog() is AlertDialog }
        assertEquals("External Link", (ShadowDialog.getLatestDialog() as AlertDialog)
            .findViewById<TextView>(androidx.appcompat.R.id.alertTitle)!!.text.toString())
        (ShadowDialog.getLatestDialog() as AlertDialog).dismiss()
        // Elvis binds tighter than >=, so a missing adapter counts as 0 while waiting for the two
        // seeded comments.
        AppStart.settle { comments(details).adapter?.itemCount ?: 0 >= 2 }
        assertEquals(2, commentsAdapterCount(details))
    }

    private fun comments(details: DalraRoDetailsFragment) = details.requireView().findViewById<RecyclerView>(R.id.comments_rv)
    /**
     * The comments list uses a ConcatAdapter; its first child adapter holds the comments, so this
     * count leaves out whatever the other child adapters add.
     */
    private fun commentsAdapterCount(details: DalraRoDetailsFragment) =
        (comments(details).adapter as androidx.recyclerview.widget.ConcatAdapter).adapters[0].itemCount

    @Test
    fun aPostedCommentIsSavedAndListedAndItsLikeIsSaved() {
        signInStella()
        val activity = openNews()
        val details = openDetails(activity, 0)
        // The story starts with no comments, so the empty message must show before posting.
        AppStart.settle { details.view?.findViewById<View>(R.id.empty_comment_tv)?.visibility == View.VISIBLE }
        // The padding spaces must be trimmed: both the stored commentBody and the shown text are
        // "The wind sings!".
        details.requireView().findViewById<EditText>(R.id.comment_et).setText("  The wind sings!  ")
        details.requireView().findViewById<View>(R.id.send_comment_btn).performClick()
        AppStart.settle { commentsAdapterCount(details) == 1 && comments(details).childCount > 0 }

        // The query drops archived comments, orders newest first and keeps this story's ones;
        // exactly one body is expected.
        val query = story.collection("comments").whereEqualTo("archived", false)
            .orderBy("created", Query.Direction.DESCENDING).whereEqualTo("storyId", "story-solar-wind").get().result!!
        assertEquals(listOf("The wind sings!"), query.documents.map { it.getString("commentBody") })
        val item = comments(details).getChildAt(0)
        assertEquals("The wind sings!", item.text(R.id.comment_tv))
        assertEquals(View.GONE, details.requireView().findViewById<View>(R.id.empty_comment_tv).visibility)

        // The comment's like writes a commentLikes record keyed like story likes, user id then
        // comment id, and raises the comment's likes field to 1; the row's count text only has to
        // end in 1.
        item.findViewById<View>(R.id.comment_like).performClick()
        AppStart.settle { comments(details).getChildAt(0).text(R.id.comment_count_tv).endsWith("1") }
        assertTrue(comments(details).getChildAt(0).text(R.id.comment_count_tv).endsWith("1"))
        val commentId = query.documents[0].id
        val likeDoc = story.collection("commentLikes").document("user-stella_$commentId")
        AppStart.settle { likeDoc.get().result!!.get("like") == true }
        assertEquals(true, likeDoc.get().result!!.get("like"))
        assertEquals(1L, story.collection("comments").document(commentId).get().result!!.long("likes"))
    }

    @Test
    fun aReportIsSavedWithItsReasonAndThanked() {
        signInStella()
        val activity = openNews()
        row(activity, 1).findViewById<View>(R.id.more_iv).performClick()
        // The story options sheet is added to the feed screen's child fragment manager under this
        // tag; the wait is for its view, which requireView needs.
        AppStart.settle { screen(activity).childFragmentManager.findFragmentByTag("StoryOptionsBottomSheetFragment")?.view != null }
        val sheet = screen(activity).childFragmentManager.findFragmentByTag("StoryOptionsBottomSheetFragment") as PostOptionsBottomSheet
        // An ordinary signed-in user does not get the archive option.
        assertEquals(View.GONE, sheet.requireView().findViewById<View>(R.id.archive_tv).visibility)
        sheet.requireView().findViewById<View>(R.id.report_tv).performClick()
        AppStart.settle { (ShadowDialog.getLatestDialog() as? AlertDialog)?.findViewById<EditText>(R.id.reason_et) != null }
        val dialog = ShadowDialog.getLatestDialog() as AlertDialog
        // The reason is stored trimmed, with the story id and the reporter's uid, and the user is
        // thanked with a toast.
        dialog.findViewById<EditText>(R.id.reason_et)!!.setText(" Not about space ")
        dialog.getButton(DialogInterface.BUTTON_POSITIVE).performClick()
        val reports = story.collection("reports")
        AppStart.settle { reports.get().result!!.documents.isNotEmpty() }
        // single fails unless exactly one report was written.
        val report = reports.get().result!!.documents.single()
        assertEquals("story-europa-ocean", report.getString("postId"))
        assertEquals("Not about space", report.getString("userMessage"))
        assertEquals("user-stella", report.getString("uid"))
        assertEquals("Thank you for reporting. We assure you to take appropriate action soon.", ShadowToast.getTextOfLatestToast())
    }

    @Test
    fun theSuperUserArchivesAStoryFromItsOptionsAndTheFeedDropsIt() {
        // This account is the super user the test name refers to: its options sheet offers
        // archive, and after confirming, the story is marked archived with the account's uid in
        // archivedBy and dropped from the feed, 4 rows becoming 3.
        FirebaseAuth.getInstance().signInWithCredential(GoogleAuthProvider.getCredential("google-id-token-vega", null))
        val activity = openNews()
        row(activity, 1).findViewById<View>(R.id.more_iv).performClick()
        AppStart.settle { screen(activity).childFragmentManager.findFragmentByTag("StoryOptionsBottomSheetFragment")?.view != null }
        val sheet = screen(activity).childFragmentManager.findFragmentByTag("StoryOptionsBottomSheetFragment") as PostOptionsBottomSheet
        sheet.requireView().findViewById<View>(R.id.archive_tv).performClick()
        AppStart.settle { ShadowDialog.getLatestDialog() is AlertDialog }
        (ShadowDialog.getLatestDialog() as AlertDialog).getButton(DialogInterface.BUTTON_POSITIVE).performClick()
        AppStart.settle { storyDoc("story-europa-ocean").get("archived") == true && list(activity).adapter!!.itemCount == 3 }
        assertEquals("user-vega", storyDoc("story-europa-ocean").getString("archivedBy"))
        assertEquals(listOf("Listening to the Solar Wind", "Dust Storms on Mars", "Voyager's Golden Record"), titles(activity))
    }

    /**
     * A comment's sheet can sit below nested child fragments of the details screen, so this
     * searches depth-first through every child fragment manager and returns the first
     * PostOptionsBottomSheet, or null while none is attached.
     */
    private fun optionsSheet(fragment: Fragment): PostOptionsBottomSheet? =
        fragment.childFragmentManager.fragments.firstNotNullOfOrNull { it as? PostOptionsBottomSheet ?: optionsSheet(it) }

    @Test
    fun theSuperUserArchivesACommentAndTheCommentsRefreshWithoutIt() {
        FirebaseAuth.getInstance().signInWithCredential(GoogleAuthProvider.getCredential("google-id-token-vega", null))
        val activity = openNews()
        val details = openDetails(activity, 2)
        AppStart.settle { comments(details).adapter != null && commentsAdapterCount(details) == 2 && comments(details).childCount > 0 }
        // The first comment row's options button opens the sheet; confirming archive must leave
        // one of the two comments and mark exactly one of the story's comments archived, by the
        // super user.
        comments(details).getChildAt(0).findViewById<View>(R.id.options_ib).performClick()
        AppStart.settle { optionsSheet(details)?.view != null }
        optionsSheet(details)!!.requireView().findViewById<View>(R.id.archive_tv).performClick()
        AppStart.settle { ShadowDialog.getLatestDialog() is AlertDialog }
        (ShadowDialog.getLatestDialog() as AlertDialog).getButton(DialogInterface.BUTTON_POSITIVE).performClick()
        AppStart.settle { commentsAdapterCount(details) == 1 }
        assertEquals(1, commentsAdapterCount(details))
        val archived = story.collection("comments").whereEqualTo("storyId", "story-mars-dust").whereEqualTo("archived", true).get().result!!
        assertEquals(listOf("user-vega"), archived.documents.map { it.getString("archivedBy") })
    }
}
