/*
 * Robolectric tests that start the launcher activity through AppStart and check what a user sees
 * next: the intro on a first start, the planet list on the home tab, the tab bar, the back-to-exit
 * toast, the external-link dialog and a planet deep link. Each test launches, then calls
 * AppStart.settle, with a condition where one is given, before asserting, since lists and
 * navigation fill in after the launch returns. AppStart.reset runs after every test so no launch
 * carries into the next.
 */
package com.pelvitec.soundsofplanetsandspace.ui

import android.content.Intent
import android.net.Uri
import android.view.View
import android.widget.TextView
import androidx.appcompat.app.AlertDialog
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import app.glide.Event
import com.google.android.material.bottomnavigation.BottomNavigationView
import com.pelvitec.soundsofplanetsandspace.R
import com.pelvitec.soundsofplanetsandspace.testing.AppStart
import com.pelvitec.soundsofplanetsandspace.ui.launch.SpaceIntroActivity
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowDialog
import org.robolectric.shadows.ShadowToast

/** The app's start and its navigation, from the launcher activity. */
@RunWith(RobolectricTestRunner::class)
class MainActivityTest {
    @After
    fun reset() = AppStart.reset()

    private fun planetList(activity: MainActivity) = activity.findViewById<RecyclerView>(R.id.planet_list)

    @Test
    fun theFirstStartOpensTheIntro() {
        val activity = AppStart.launch(introSeen = false).get()
        // With the intro not yet seen, the first activity the launcher starts must be the intro
        // screen; nextStartedActivity also takes it off Robolectric's queue.
        assertEquals(SpaceIntroActivity::class.java.name, shadowOf(activity).nextStartedActivity.component!!.className)
    }

    @Test
    fun aLaterStartShowsThePlanetsOnTheHomeTab() {
        val activity = AppStart.launch().get()
        // planetList can be null until the home screen's view exists, so the condition counts a
        // missing list or adapter as zero rows and waits for more than one.
        AppStart.settle { (planetList(activity)?.adapter?.itemCount ?: 0) > 1 }
        assertEquals(R.id.navigation_home, activity.navController.currentDestination!!.id)
        assertTrue(planetList(activity).adapter!!.itemCount > 1)
        assetNoIntro(activity)
    }

    /**
     * Passes when nothing was started or the started activity's class name lacks "Intro": takeIf
     * turns any such name into null before the comparison.
     */
    private fun assetNoIntro(activity: MainActivity) =
        assertEquals(null, shadowOf(activity).nextStartedActivity?.component?.className?.takeIf { it.contains("Intro") })

    @Test
    fun theTabsOpenTheirScreensAndDetailScreensHideTheBar() {
        val activity = AppStart.launch().get()
        val bar = activity.findViewById<BottomNavigationView>(R.id.bottom_nav_view)
        // Home comes last so the loop ends on the start tab; the bar must stay visible on every
        // top-level tab.
        for (tab in listOf(R.id.navigation_photos, R.id.navigation_news, R.id.navigation_spaces, R.id.navigation_home)) {
            bar.selectedItemId = tab
            AppStart.settle { activity.navController.currentDestination?.id == tab }
            assertEquals(tab, activity.navController.currentDestination!!.id)
            assertEquals(View.VISIBLE, bar.visibility)
        }
        // Navigating straight to the about-us screen must hide the bar as GONE, not merely
        // INVISIBLE.
        activity.navController.navigate(R.id.aboutUsFragment)
        AppStart.settle { bar.visibility == View.GONE }
        assertEquals(View.GONE, bar.visibility)
    }

    @Test
    fun backOnceWarnsAndTwiceLeaves() {
        val activity = AppStart.launch().get()
        AppStart.settle()
        // The first back only shows the toast and leaves the activity running; only the second
        // back finishes it.
        activity.onBackPressed()
        assertEquals("Tap back again to exit", ShadowToast.getTextOfLatestToast())
        assertFalse(activity.isFinishing)
        activity.onBackPressed()
        assertTrue(activity.isFinishing)
    }

    @Test
    fun anExternalLinkIsOpenedOnlyAfterTheDialog() {
        val activity = AppStart.launch().get()
        AppStart.settle()
        // Emptying the queue of started activities means the null check below can only be about
        // this link.
        shadowOf(activity).clearNextStartedActivities()
        // The link reaches the activity as an Event on the view model's openUrlEvent; it must
        // raise the External Link dialog and start nothing until the positive button is pressed,
        // after which a VIEW intent carries the same URL.
        activity.mainViewModelForTest().openUrlEvent.value = Event("https://example.org/space")
        AppStart.settle()
        val dialog = ShadowDialog.getLatestDialog() as AlertDialog
        assertEquals("External Link", dialog.findViewById<TextView>(androidx.appcompat.R.id.alertTitle)!!.text.toString())
        assertEquals(null, shadowOf(activity).nextStartedActivity)
        dialog.getButton(android.content.DialogInterface.BUTTON_POSITIVE).performClick()
        AppStart.settle()
        val browser = shadowOf(activity).nextStartedActivity
        assertEquals(Intent.ACTION_VIEW, browser.action)
        assertEquals(Uri.parse("https://example.org/space"), browser.data)
    }

    @Test
    fun aDeepLinkToAPlanetScrollsTheListToIt() {
        // A VIEW intent whose query names a planet: the list must first fill, then scroll past row
        // 0, with Saturn's row, found by a case-insensitive name match, inside the visible range.
        val intent = Intent(Intent.ACTION_VIEW, Uri.parse("https://sounds.example/open?planet=saturn"))
        val activity = AppStart.launch(intent = intent).get()
        AppStart.settle { (planetList(activity)?.adapter?.itemCount ?: 0) > 1 }
        AppStart.settle { (planetList(activity).layoutManager as LinearLayoutManager).findFirstVisibleItemPosition() > 0 }
        val layout = planetList(activity).layoutManager as LinearLayoutManager
        val saturn = activity.mainViewModelForTest().listOfObjects.value!!.indexOfFirst { it.name.equals("saturn", true) }
        assertTrue(saturn in layout.findFirstVisibleItemPosition()..layout.findLastVisibleItemPosition())
        assertTrue(layout.findFirstVisibleItemPosition() > 0)
    }
}

/**
 * ViewModelProvider on the activity returns its activity-scoped MainActivityViewModel, the
 * instance the activity's own screens share.
 */
private fun MainActivity.mainViewModelForTest() =
    androidx.lifecycle.ViewModelProvider(this).get(MainActivityViewModel::class.java)
