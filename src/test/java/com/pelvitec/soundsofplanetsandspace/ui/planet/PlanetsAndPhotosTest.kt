/*
 * Robolectric tests of the home tab's planet list, the planet pages, the sound service and the
 * photos tab, each started from the launcher through AppStart and driven by clicks, touch events
 * and dialog buttons. The helpers home, tab, row and photos launch, switch tabs and scroll before
 * reaching view holders, waiting with AppStart.settle where the app works asynchronously. Started
 * service intents are drained from Robolectric's queue, so a test empties it before the action it
 * checks. A shadow replaces the system wallpaper service and keeps the last bitmap it was given.
 */
package com.pelvitec.soundsofplanetsandspace.ui.planet

import android.app.WallpaperManager
import android.content.DialogInterface
import android.content.Intent
import android.graphics.Bitmap
import android.graphics.Rect
import android.graphics.drawable.BitmapDrawable
import android.os.SystemClock
import android.view.MotionEvent
import android.view.View
import android.widget.ImageView
import android.widget.TextView
import androidx.appcompat.app.AlertDialog
import androidx.constraintlayout.widget.Group
import androidx.fragment.app.Fragment
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout
import androidx.viewpager2.widget.ViewPager2
import app.data.SolarRepositoryImpl
import app.planet.quiz.PlanetListUpdateCoroutine
import com.android.billingclient.api.Purchase
import com.google.android.material.bottomnavigation.BottomNavigationView
import com.google.firebase.Timestamp
import com.google.firebase.firestore.FirebaseFirestore
import com.pelvitec.soundsofplanetsandspace.R
import com.pelvitec.soundsofplanetsandspace.mediaplayer.MediaPlayerService
import com.pelvitec.soundsofplanetsandspace.testing.AppStart
import com.pelvitec.soundsofplanetsandspace.testing.awaitOffMain
import com.pelvitec.soundsofplanetsandspace.ui.MainActivity
import com.pelvitec.soundsofplanetsandspace.ui.MainActivityViewModel
import com.pelvitec.soundsofplanetsandspace.ui.ixradex.PlanetPagerFragment
import com.pelvitec.soundsofplanetsandspace.ui.planet.viewmodel.PlanetListVM
import java.time.LocalDate
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import org.robolectric.annotation.Implementation
import org.robolectric.annotation.Implements
import org.robolectric.shadows.ShadowDialog
import org.robolectric.shadows.ShadowToast

/**
 * The device's wallpaper service: Robolectric's own shadow of it cannot load on SDK 35 (it names
 * android.app.wallpaper.WallpaperDescription, a class of API 36).
 */
@Implements(WallpaperManager::class)
class DeviceWallpaperService {
    /**
     * Replaces WallpaperManager.setBitmap for the tests: it keeps the bitmap in the companion so a
     * test can check it, without touching any real wallpaper.
     */
    @Implementation
    protected fun setBitmap(bitmap: Bitmap, visibleCrop: Rect?, allowBackup: Boolean, which: Int): Int {
        wallpaper = bitmap
        return 1
    }

    companion object {
        /**
         * Shared by every test in the JVM, so reset sets it back to null after each one.
         */
        var wallpaper: Bitmap? = null
    }
}

/** The planets on the home tab, the planet pages, and the photos tab, as a user reaches them from the launcher. */
@RunWith(RobolectricTestRunner::class)
@Config(shadows = [DeviceWallpaperService::class])
class PlanetsAndPhotosTest {
    @After
    fun reset() {
        DeviceWallpaperService.wallpaper = null
        e.b.a.a.d.clearPurchasesForTest()
        AppStart.reset()
    }

    /**
     * A getter, so each test reads the application Robolectric created for that test.
     */
    private val app get() = RuntimeEnvironment.getApplication()

    /**
     * The activity-scoped MainActivityViewModel, the same instance the activity's screens use.
     */
    private fun MainActivity.vm() = ViewModelProvider(this).get(MainActivityViewModel::class.java)

    private fun MainActivity.planetList() = findViewById<RecyclerView>(R.id.planet_list)

    /**
     * The fragment the nav host shows now: its child fragment manager's primary navigation
     * fragment.
     */
    private fun MainActivity.shown(): Fragment =
        supportFragmentManager.findFragmentById(R.id.nav_host_fragment)!!.childFragmentManager.primaryNavigationFragment!!

    private fun home(): MainActivity {
        val activity = AppStart.launch().get()
        // Six is the number of planets the tests expect on the home tab.
        AppStart.settle { (activity.planetList()?.adapter?.itemCount ?: 0) >= 6 }
        return activity
    }

    private fun tab(activity: MainActivity, id: Int) {
        activity.findViewById<BottomNavigationView>(R.id.bottom_nav_view).selectedItemId = id
        AppStart.settle { activity.navController.currentDestination?.id == id }
    }

    /**
     * An offset of 0 puts the row at the top, so afterwards findFirstVisibleItemPosition equals
     * position; the scroll-keeping test relies on that, as row 3 must be first visible after
     * leaving and coming back.
     */
    private fun row(list: RecyclerView, position: Int): View {
        (list.layoutManager as LinearLayoutManager).scrollToPositionWithOffset(position, 0)
        AppStart.settle { list.findViewHolderForAdapterPosition(position) != null }
        return list.findViewHolderForAdapterPosition(position)!!.itemView
    }

    /**
     * nextStartedService removes each intent it returns, so this drains the queue until it yields
     * null and keeps only the MediaPlayerService ones. A call whose result is ignored empties the
     * queue before the action under test.
     */
    private fun startedServices(): List<Intent> =
        generateSequence { shadowOf(app).nextStartedService }.filter { it.component?.className == MediaPlayerService::class.java.name }.toList()

    private fun latestDialogTitle(): String? = (ShadowDialog.getLatestDialog() as? AlertDialog)
        ?.findViewById<TextView>(androidx.appcompat.R.id.alertTitle)?.text?.toString()

    /**
     * A DOWN then an UP at the same point and time, with no movement in between; performClick
     * would not send these touch events to an OnTouchListener.
     */
    private fun release(view: View) {
        val now = SystemClock.uptimeMillis()
        view.dispatchTouchEvent(MotionEvent.obtain(now, now, MotionEvent.ACTION_DOWN, 1f, 1f, 0))
        view.dispatchTouchEvent(MotionEvent.obtain(now, now, MotionEvent.ACTION_UP, 1f, 1f, 0))
    }

    // Planets

    @Test
    fun theHomeTabListsThePlanetsAndKeepsItsScroll() {
        val activity = home()
        val list = activity.planetList()
        assertEquals(listOf("Mercury", "Venus", "Earth", "Mars", "Jupiter", "Saturn"),
            activity.vm().listOfObjects.value!!.map { it.name })
        assertEquals("Mercury", row(list, 0).findViewById<TextView>(R.id.planet_title).text.toString())
        assertEquals("The Swift Planet", row(list, 0).findViewById<TextView>(R.id.planet_nick_name_tv).text.toString())
        val image = row(list, 0).findViewById<ImageView>(R.id.planet_iv)
        AppStart.settle { image.drawable is BitmapDrawable }
        assertTrue("the planet's gs:// image is loaded from Storage", image.drawable is BitmapDrawable)
        // Advances the main looper's clock one second so work posted with a delay within that time
        // runs before the progress bar is checked.
        shadowOf(android.os.Looper.getMainLooper()).idleFor(java.time.Duration.ofSeconds(1))
        assertTrue(activity.findViewById<View>(R.id.progress_bar).visibility != View.VISIBLE)

        // Scrolls row 3 to the top; the trip to the photos tab and back must restore the list to
        // that same first visible row.
        row(list, 3)
        tab(activity, R.id.navigation_photos)
        tab(activity, R.id.navigation_home)
        AppStart.settle { activity.planetList()?.adapter != null }
        assertEquals(3, (activity.planetList().layoutManager as LinearLayoutManager).findFirstVisibleItemPosition())
    }

    @Test
    fun anEmptyPlanetListGivesAToast() {
        val planets = FirebaseFirestore.getInstance().collection("solarApp").document("planets").collection("planetList")
        // Deletes every planet document before launch; an empty list must end in the failure
        // toast.
        planets.get().result!!.documents.forEach { it.reference.delete() }
        AppStart.launch()
        AppStart.settle { ShadowToast.getLatestToast() != null }
        assertEquals("Failed to load planets data. Try after sometime.", ShadowToast.getTextOfLatestToast())
    }

    @Test
    fun playOnARowStartsThePlanetsSoundAndMarksTheRow() {
        val activity = home()
        // Drains earlier service starts so single below only sees the start caused by the play
        // tap.
        startedServices()
        row(activity.planetList(), 0).findViewById<ImageView>(R.id.play_iv).performClick()
        AppStart.settle()
        // The PLAY intent carries the sound's asset path under the action's own name as extra key,
        // and the planet id under ACTION_ITEM_ID; afterwards only Mercury's model is marked
        // isPlaying.
        val play = startedServices().single()
        assertEquals("com.pelvitec.soundsofplanetsandspace.mediaplayer.PLAY", play.action)
        assertEquals("file:///android_asset/sounds/mercury.wav",
            play.getStringExtra("com.pelvitec.soundsofplanetsandspace.mediaplayer.PLAY"))
        assertEquals("mercury", play.getStringExtra("com.pelvitec.soundsofplanetsandspace.mediaplayer.ACTION_ITEM_ID"))
        assertEquals(listOf("Mercury"), activity.vm().listOfObjects.value!!.filter { it.isPlaying }.map { it.name })
    }

    private fun notificationActions(service: MediaPlayerService) =
        shadowOf(service).lastForegroundNotification?.actions?.map { it.title.toString() }

    @Test
    fun theSoundPlaysWithANotificationWhosePauseAndStopWork() {
        val activity = home()
        startedServices()
        row(activity.planetList(), 0).findViewById<ImageView>(R.id.play_iv).performClick()
        AppStart.settle { shadowOf(app).peekNextStartedService() != null }
        // Robolectric records started services but does not run them, so the test builds
        // MediaPlayerService with the recorded intent and calls onStartCommand itself; later
        // commands reuse the controller with rising start ids 2 and 3.
        val controller = Robolectric.buildService(MediaPlayerService::class.java, startedServices().single()).create().startCommand(0, 1)
        val service = controller.get()
        // While playing, the foreground notification offers Stop and Pause; after NOTI.PAUSE it
        // offers Stop and Play and playback stops, and NOTI.STOP makes the service stop itself.
        AppStart.settle { notificationActions(service) == listOf("Stop", "Pause") }
        assertEquals(listOf("Stop", "Pause"), notificationActions(service))
        assertTrue(service.playback.isPlaying())

        val action = { name: String -> Intent(app, MediaPlayerService::class.java).setAction("com.pelvitec.soundsofplanetsandspace.mediaplayer.NOTI.$name") }
        controller.withIntent(action("PAUSE")).startCommand(0, 2)
        AppStart.settle { notificationActions(service) == listOf("Stop", "Play") }
        assertEquals(listOf("Stop", "Play"), notificationActions(service))
        assertFalse(service.playback.isPlaying())
        controller.withIntent(action("STOP")).startCommand(0, 3)
        AppStart.settle { shadowOf(service).isStoppedBySelf }
        assertTrue(shadowOf(service).isStoppedBySelf)
        // Destroying the controller ends the service's lifecycle before AppStart.reset.
        controller.destroy()
    }

    @Test
    fun aPremiumPlanetOpensThePremiumDialogForAnUnpaidUser() {
        val activity = home()
        startedServices()
        // Row 4 is Jupiter, which needs premium: the tap must open the premium dialog, start no
        // service and mark no planet as playing. The neutral button then leads to the subscription
        // screen.
        row(activity.planetList(), 4).findViewById<ImageView>(R.id.play_iv).performClick()
        AppStart.settle()
        assertEquals("Premium content", latestDialogTitle())
        assertEquals(emptyList<Intent>(), startedServices())
        assertEquals(emptyList<String>(), activity.vm().listOfObjects.value!!.filter { it.isPlaying }.map { it.name })
        (ShadowDialog.getLatestDialog() as AlertDialog).getButton(DialogInterface.BUTTON_NEUTRAL).performClick()
        AppStart.settle { activity.navController.currentDestination?.id == R.id.purchaseSubscriptionFragment }
        assertEquals(R.id.purchaseSubscriptionFragment, activity.navController.currentDestination!!.id)
    }

    @Test
    fun buyingIsRefusedWhileTheLimitsDisablePurchases() {
        // With disablePurchase set, the same neutral button gives the unavailable toast instead
        // and leaves the user on the home tab.
        AppStart.publishRemoteConfig("solarAppLimits", "disablePurchase" to true)
        val activity = home()
        row(activity.planetList(), 4).findViewById<ImageView>(R.id.play_iv).performClick()
        AppStart.settle { latestDialogTitle() == "Premium content" }
        (ShadowDialog.getLatestDialog() as AlertDialog).getButton(DialogInterface.BUTTON_NEUTRAL).performClick()
        AppStart.settle { ShadowToast.getLatestToast() != null }
        assertEquals("Sorry, the feature is temporarily unavailable", ShadowToast.getTextOfLatestToast())
        assertEquals(R.id.navigation_home, activity.navController.currentDestination!!.id)
    }

    @Test
    fun releasingTheRocketOpensThatPlanetsPage() {
        val activity = home()
        // Releasing the rocket on row 2, Earth, opens the planet pager at that same index and
        // vibrates for 400 milliseconds.
        release(row(activity.planetList(), 2).findViewById(R.id.rocket_iv))
        AppStart.settle { activity.navController.currentDestination?.id == R.id.planetPagerFragment }
        assertEquals(R.id.planetPagerFragment, activity.navController.currentDestination!!.id)
        val pager = activity.shown().requireView().findViewById<ViewPager2>(R.id.view_pager)
        assertEquals(2, pager.currentItem)
        val vibrator = activity.getSystemService(android.os.Vibrator::class.java)
        assertEquals(400L, shadowOf(vibrator).milliseconds)
    }

    private fun page(activity: MainActivity): View {
        val pagerFragment = activity.shown() as PlanetPagerFragment
        val pager = pagerFragment.requireView().findViewById<ViewPager2>(R.id.view_pager)
        // ViewPager2's FragmentStateAdapter tags each page fragment "f" plus its item id, which by
        // default is the position, so this finds the current page once its view exists.
        AppStart.settle { pagerFragment.childFragmentManager.findFragmentByTag("f${pager.currentItem}")?.view != null }
        return pagerFragment.childFragmentManager.findFragmentByTag("f${pager.currentItem}")!!.requireView()
    }

    private fun footerButton(page: View, id: Int): View {
        val details = page.findViewById<RecyclerView>(R.id.planet_details_list)
        // The footer with the navigation buttons is the last row of the details list, at itemCount
        // minus 1.
        return row(details, details.adapter!!.itemCount - 1).findViewById(id)
    }

    @Test
    fun thePlanetPagesShowTheDetailsAndMoveNextAndBack() {
        val activity = home()
        row(activity.planetList(), 2).findViewById<View>(R.id.parent_view).performClick()
        AppStart.settle { activity.navController.currentDestination?.id == R.id.planetPagerFragment }
        var page = page(activity)
        assertEquals("Earth", page.findViewById<TextView>(R.id.planet_title).text.toString())
        val details = page.findViewById<RecyclerView>(R.id.planet_details_list)
        // description.list gives name and value pairs, gravity among them; the details list shows
        // one row per pair plus the footer, so Earth with n pairs has n + 1 rows.
        val earth = activity.vm().listOfObjects.value!![2].description!!.list()
        assertTrue(earth.contains(activity.vm().listOfObjects.value!![2].description!!.gravity))
        assertEquals(earth.size + 1, details.adapter!!.itemCount)
        val first = row(details, 0)
        assertEquals(earth[0].first, first.findViewById<TextView>(R.id.name_tv).text.toString())
        assertEquals(earth[0].second, first.findViewById<TextView>(R.id.name_value).text.toString())

        // Next moves to Mars and previous back to Earth; the shared currentPositionLive then reads
        // 2, Earth's index in the list.
        footerButton(page, R.id.button_next).performClick()
        AppStart.settle { page(activity).findViewById<TextView>(R.id.planet_title).text.toString() == "Mars" }
        page = page(activity)
        assertEquals("Mars", page.findViewById<TextView>(R.id.planet_title).text.toString())
        footerButton(page, R.id.button_previous).performClick()
        AppStart.settle { page(activity).findViewById<TextView>(R.id.planet_title).text.toString() == "Earth" }
        page = page(activity)
        assertEquals("Earth", page.findViewById<TextView>(R.id.planet_title).text.toString())
        assertEquals(2, activity.vm().currentPositionLive.value)

        // The scroll-to-top button in the footer brings the details list back to row 0.
        footerButton(page, R.id.button_scroll_to_top).performClick()
        AppStart.settle { (details.layoutManager as LinearLayoutManager).findFirstVisibleItemPosition() == 0 }
        assertEquals(0, (details.layoutManager as LinearLayoutManager).findFirstVisibleItemPosition())
    }

    @Test
    fun howItWorksAndExitDialogs() {
        val activity = home()
        activity.findViewById<View>(R.id.how_iv).performClick()
        AppStart.settle()
        // The how-it-works dialog title comes from the remote app config.
        assertEquals(activity.vm().getRemoteAppConfig().howPlantSoundWorksTitle, latestDialogTitle())
        (ShadowDialog.getLatestDialog() as AlertDialog).getButton(DialogInterface.BUTTON_POSITIVE).performClick()

        // Drains earlier service starts so the STOP intent sent after the exit dialog is the only
        // one left.
        startedServices()
        activity.findViewById<View>(R.id.back_iv).performClick()
        AppStart.settle()
        assertEquals("Exit App", latestDialogTitle())
        (ShadowDialog.getLatestDialog() as AlertDialog).getButton(DialogInterface.BUTTON_POSITIVE).performClick()
        AppStart.settle()
        assertEquals("com.pelvitec.soundsofplanetsandspace.mediaplayer.STOP", startedServices().single().action)
        assertTrue(activity.isFinishing)
    }

    /**
     * Asked again after a tab switch, this reaches the view model of the planet list fragment
     * shown now.
     */
    private fun planetsVm(activity: MainActivity) =
        ((activity.shown() as PlanetListFragment).planetListViewModel.value as PlanetListVM)

    /**
     * Reads Mercury's nick name from the planet DAO through awaitOffMain, so the database read
     * runs away from the main thread.
     */
    private fun cachedNickName(vm: PlanetListVM) =
        awaitOffMain { (vm.dataManager as SolarRepositoryImpl).planetsDao.all.first { it.id == "mercury" }.nickName }

    /**
     * Changes Firestore only; the cached copy keeps the old name until a refresh.
     */
    private fun renameMercuryInFirestore() {
        FirebaseFirestore.getInstance().collection("solarApp").document("planets").collection("planetList")
            .document("mercury").update("nickName", "The Quick One")
        AppStart.settle()
    }

    @Test
    fun theOfflinePlanetCacheIsRefreshedOnceADay() {
        val activity = home()
        val vm = planetsVm(activity)
        // PLANET_LIST_UPDATE_KEY holds the epoch day of the last refresh. After launch it equals
        // today, day N; writing N - 1 makes the cache a day old, so coming back to home must
        // refresh and store N again.
        assertEquals(LocalDate.now().toEpochDay(), vm.sharedPreferences.getLong("PLANET_LIST_UPDATE_KEY", -1))
        renameMercuryInFirestore()
        vm.sharedPreferences.edit().putLong("PLANET_LIST_UPDATE_KEY", LocalDate.now().toEpochDay() - 1).commit()
        // Back on the home tab, the signed-in user's planets screen refreshes a cache older than today.
        tab(activity, R.id.navigation_photos)
        tab(activity, R.id.navigation_home)
        AppStart.settle { cachedNickName(planetsVm(activity)) == "The Quick One" }
        assertEquals("The Quick One", cachedNickName(planetsVm(activity)))
        assertEquals(LocalDate.now().toEpochDay(), vm.sharedPreferences.getLong("PLANET_LIST_UPDATE_KEY", -1))
    }

    @Test
    fun aCacheRefreshedTodayIsNotRefreshedAgain() {
        val activity = home()
        val vm = planetsVm(activity)
        renameMercuryInFirestore()
        // Calling the update coroutine directly, with the key still at today, must leave the
        // cached nick name unchanged.
        awaitOffMain { PlanetListUpdateCoroutine(vm).invoke() }
        assertEquals("The Swift Planet", cachedNickName(vm))
    }

    // Photos

    private fun photos(activity: MainActivity): RecyclerView {
        tab(activity, R.id.navigation_photos)
        // Four photos are unarchived at the start; the list is null or short until the photos
        // screen has loaded.
        AppStart.settle { (activity.findViewById<RecyclerView>(R.id.item_list)?.adapter?.itemCount ?: 0) >= 4 }
        return activity.findViewById(R.id.item_list)
    }

    private fun photoCard(list: RecyclerView, position: Int): ImageView {
        list.scrollToPosition(position)
        AppStart.settle { list.findViewHolderForAdapterPosition(position) != null }
        // Each card's image carries the photo's media id as its transition name, which the tests
        // use to check order.
        return list.findViewHolderForAdapterPosition(position)!!.itemView.findViewById(R.id.card_image)
    }

    @Test
    fun thePhotosTabShowsThePhotosThatAreNotArchivedNewestFirstAndAPullBringsNewOnes() {
        val activity = home()
        val list = photos(activity)
        assertEquals(4, list.adapter!!.itemCount)
        assertEquals(listOf("photo-saturn-rings", "photo-jupiter-storm", "photo-andromeda", "photo-pillars"),
            (0 until 4).map { photoCard(list, it).transitionName })

        // A photo created now sorts ahead of the four; after the pull the count goes from 4 to 5
        // with it in row 0.
        FirebaseFirestore.getInstance().collection("solarApp").document("media").collection("photos").document("photo-comet")
            .set(mapOf("mediaId" to "photo-comet", "type" to "IMAGE", "archived" to false, "created" to Timestamp.now(),
                "shortDescription" to "A Comet", "mediaUrl" to "gs://sounds-of-planets/media/photo-old-moon.jpg"))
        val refresh = activity.findViewById<SwipeRefreshLayout>(R.id.refresh_layout)
        assertTrue("a pull can start once the photos are loaded", refresh.isEnabled)
        // As in the news feed, the listener is taken from SwipeRefreshLayout's private mListener
        // field and called directly rather than simulating a pull.
        val listener = SwipeRefreshLayout::class.java.getDeclaredField("mListener").apply { isAccessible = true }
        (listener.get(refresh) as SwipeRefreshLayout.OnRefreshListener).onRefresh()
        AppStart.settle { list.adapter!!.itemCount == 5 }
        assertEquals("photo-comet", photoCard(list, 0).transitionName)
    }

    @Test
    fun photosThatTheLimitsReserveForSignedInUsersOpenTheProfileScreen() {
        // photosRequiresLogin makes an anonymous trip to the photos tab end on the profile screen.
        AppStart.publishRemoteConfig("solarAppLimits", "photosRequiresLogin" to true)
        val activity = home()
        tab(activity, R.id.navigation_photos)
        AppStart.settle { activity.navController.currentDestination?.id == R.id.myProfileFragment }
        assertEquals(R.id.myProfileFragment, activity.navController.currentDestination!!.id)
    }

    @Test
    fun photosThatTheLimitsDisableShowTheMessageInstead() {
        // disableMedia swaps the photo list for the unavailable message and hides the refresh
        // layout.
        AppStart.publishRemoteConfig("solarAppLimits", "disableMedia" to true)
        val activity = home()
        tab(activity, R.id.navigation_photos)
        AppStart.settle { activity.findViewById<View>(R.id.message_tv)?.visibility == View.VISIBLE }
        assertEquals("Sorry, this section is temporarily unavailable", activity.findViewById<TextView>(R.id.message_tv).text.toString())
        assertEquals(View.GONE, activity.findViewById<View>(R.id.refresh_layout).visibility)
    }

    private fun openViewer(activity: MainActivity): View {
        (photoCard(photos(activity), 0).parent as View).performClick()
        AppStart.settle { activity.navController.currentDestination?.id == R.id.photoViewFragment }
        AppStart.settle { activity.shown().view?.findViewById<ImageView>(R.id.fullscreen_iv)?.drawable != null }
        return activity.shown().requireView()
    }

    @Test
    fun aTappedPhotoOpensTheViewerWhoseTapTogglesTheDescription() {
        val activity = home()
        val viewer = openViewer(activity)
        assertEquals(R.id.photoViewFragment, activity.navController.currentDestination!!.id)
        assertNotNull(viewer.findViewById<ImageView>(R.id.fullscreen_iv).drawable)
        assertEquals("Saturn's Rings Up Close", viewer.findViewById<TextView>(R.id.description).text.toString())
        val group = viewer.findViewById<Group>(R.id.content_group)
        // Each tap on the full-screen image flips the description group between GONE and VISIBLE;
        // back returns to the photos tab.
        viewer.findViewById<View>(R.id.fullscreen_iv).performClick()
        assertEquals(View.GONE, group.visibility)
        viewer.findViewById<View>(R.id.fullscreen_iv).performClick()
        assertEquals(View.VISIBLE, group.visibility)

        viewer.findViewById<View>(R.id.back_iv).performClick()
        AppStart.settle { activity.navController.currentDestination?.id == R.id.navigation_photos }
        assertEquals(R.id.navigation_photos, activity.navController.currentDestination!!.id)
    }

    @Test
    fun aPhotoThatFailsToLoadGivesAToastAndGoesBack() {
        val activity = home()
        // Pointing the first photo at a Storage path with no file makes the viewer's load fail,
        // which must give the toast and return to the photos tab.
        FirebaseFirestore.getInstance().collection("solarApp").document("media").collection("photos")
            .document("photo-saturn-rings").update("mediaUrl", "gs://sounds-of-planets/media/gone.jpg")
        (photoCard(photos(activity), 0).parent as View).performClick()
        AppStart.settle { ShadowToast.getLatestToast() != null && activity.navController.currentDestination?.id == R.id.navigation_photos }
        assertEquals("Can't load the image. Please try after sometime.", ShadowToast.getTextOfLatestToast())
        assertEquals(R.id.navigation_photos, activity.navController.currentDestination!!.id)
    }

    /**
     * Opens the photo's menu, expects the Wallpaper dialog and confirms it; the caller then checks
     * what followed.
     */
    private fun askForWallpaper(viewer: View) {
        viewer.findViewById<View>(R.id.more_iv).performClick()
        AppStart.settle()
        assertEquals("Wallpaper", latestDialogTitle())
        (ShadowDialog.getLatestDialog() as AlertDialog).getButton(DialogInterface.BUTTON_POSITIVE).performClick()
        AppStart.settle()
    }

    @Test
    fun anUnpaidUserGetsThePremiumDialogInsteadOfAWallpaper() {
        val activity = home()
        askForWallpaper(openViewer(activity))
        assertEquals("Premium content", latestDialogTitle())
    }

    @Test
    fun aPremiumUserSetsThePhotoAsTheWallpaper() {
        // The Purchase is built from a JSON purchase record and a signature, for the yearly
        // subscription product; the settle then waits until the view model reports a premium user,
        // since the viewer chooses between the premium dialog and the wallpaper by that state.
        e.b.a.a.d.addPurchaseForTest(Purchase("""{"orderId":"GPA.1","packageName":"com.pelvitec.soundsofplanetsandspace",""" +
            """"productId":"app_yearly_sub","purchaseTime":1,"purchaseState":0,"purchaseToken":"t","acknowledged":true}""", "sig"))
        val activity = home()
        AppStart.settle { activity.vm().isPremiumUser() }
        askForWallpaper(openViewer(activity))
        AppStart.settle { ShadowToast.getTextOfLatestToast() == "Wallpaper updated!" }
        assertEquals("Wallpaper updated!", ShadowToast.getTextOfLatestToast())
        // A non-null bitmap means the app's call to WallpaperManager.setBitmap reached the shadow.
        assertNotNull(DeviceWallpaperService.wallpaper)
    }
}
