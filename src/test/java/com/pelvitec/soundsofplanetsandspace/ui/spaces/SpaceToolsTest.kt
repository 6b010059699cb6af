/*
 * Drives the spaces tab the way a user would, under Robolectric: each test launches the app
 * through AppStart, switches to the spaces tab, opens a tool tile and checks what that tool shows,
 * stores or starts. Waiting is done by AppStart.settle with a condition, and each wait is followed
 * by an assertion so a timeout still fails clearly. State is shared through default shared
 * preferences, Firestore and the sticky EventBus. The sticky events are cleared before and after
 * every test, and purchases and AppStart are reset after it, so no test depends on another's run
 * order.
 */
package com.pelvitec.soundsofplanetsandspace.ui.spaces

import android.content.ComponentName
import android.content.DialogInterface
import android.content.Intent
import android.content.IntentFilter
import android.net.Uri
import android.os.Looper
import android.view.View
import android.webkit.WebView
import android.widget.DatePicker
import android.widget.EditText
import android.widget.TextView
import androidx.appcompat.app.AlertDialog
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModelProvider
import androidx.preference.PreferenceManager
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.android.billingclient.api.Purchase
import com.google.android.material.bottomnavigation.BottomNavigationView
import com.google.android.material.textfield.TextInputLayout
import com.google.firebase.firestore.FirebaseFirestore
import com.pelvitec.soundsofplanetsandspace.R
import com.pelvitec.soundsofplanetsandspace.mediaplayer.MediaPlayerService
import com.pelvitec.soundsofplanetsandspace.model.RemoteAppLimits
import com.pelvitec.soundsofplanetsandspace.testing.AppStart
import com.pelvitec.soundsofplanetsandspace.testing.awaitOffMain
import com.pelvitec.soundsofplanetsandspace.ui.MainActivity
import com.pelvitec.soundsofplanetsandspace.ui.MainActivityViewModel
import org.greenrobot.eventbus.EventBus
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNotEquals
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowDialog
import org.robolectric.shadows.ShadowMediaPlayer
import org.robolectric.shadows.ShadowToast
import java.math.BigDecimal
import java.math.RoundingMode
import java.time.Duration
import java.time.LocalDate
import java.time.ZonedDateTime
import java.time.temporal.ChronoUnit

/** The space tools on the spaces tab (issue 10), as a user reaches them from the launcher. */
@RunWith(RobolectricTestRunner::class)
class SpaceToolsTest {
    /**
     * Getters rather than stored values, so each access reads the application of the current test.
     */
    private val app get() = RuntimeEnvironment.getApplication()
    private val prefs get() = PreferenceManager.getDefaultSharedPreferences(app)
    /**
     * Used to build the service action and extra names and to check the store links.
     */
    private val pkg = "com.pelvitec.soundsofplanetsandspace"

    @Before
    fun clearSchedules() = EventBus.getDefault().removeAllStickyEvents()

    @After
    fun reset() {
        EventBus.getDefault().removeAllStickyEvents()
        // Runs between the two resets so that a purchase added by the subscriber test does not
        // reach later tests.
        e.b.a.a.d.clearPurchasesForTest()
        AppStart.reset()
    }

    /**
     * Returns the view model scoped to this activity's store, so tests read and change the same
     * instance the activity's fragments get through that scope.
     */
    private fun MainActivity.vm() = ViewModelProvider(this).get(MainActivityViewModel::class.java)

    /**
     * The home list is waited for before the tab is switched, so the switch does not race the
     * first screen's loading. The second wait makes sure the spaces destination is current before
     * a tile is clicked.
     */
    private fun spaces(): MainActivity {
        val activity = AppStart.launch().get()
        AppStart.settle { (activity.findViewById<RecyclerView>(R.id.planet_list)?.adapter?.itemCount ?: 0) > 0 }
        activity.findViewById<BottomNavigationView>(R.id.bottom_nav_view).selectedItemId = R.id.navigation_spaces
        AppStart.settle { activity.navController.currentDestination?.id == R.id.navigation_spaces }
        return activity
    }

    /**
     * Fails at the assertion rather than in the caller when a click leads nowhere, because settle
     * only waits.
     */
    private fun open(activity: MainActivity, tile: Int, destination: Int) {
        activity.findViewById<View>(tile).performClick()
        AppStart.settle { activity.navController.currentDestination?.id == destination }
        assertEquals(destination, activity.navController.currentDestination!!.id)
    }

    /**
     * The safe cast gives null when no dialog has been shown yet or the latest one is not an
     * AlertDialog. titleOf then passes that null through instead of throwing.
     */
    private fun latestDialog() = ShadowDialog.getLatestDialog() as? AlertDialog

    private fun titleOf(dialog: AlertDialog?) =
        dialog?.findViewById<TextView>(androidx.appcompat.R.id.alertTitle)?.text?.toString()

    /**
     * A RecyclerView only binds holders for rows on screen, so the row is scrolled to the top and
     * bound before it is looked up. Without this, rows such as position 5 would return null.
     */
    private fun row(list: RecyclerView, position: Int): View {
        (list.layoutManager as LinearLayoutManager).scrollToPositionWithOffset(position, 0)
        AppStart.settle { list.findViewHolderForAdapterPosition(position) != null }
        return list.findViewHolderForAdapterPosition(position)!!.itemView
    }

    private fun text(view: View, id: Int) = view.findViewById<TextView>(id).text.toString()

    // 1. The spaces tab

    @Test
    fun eachToolTileOpensItsTool() {
        val activity = spaces()
        // Pairs each tile with the destination it must reach. After each one the back stack is
        // popped and the spaces destination awaited, because the next tile only exists on that
        // screen.
        for ((tile, destination) in listOf(R.id.weight_cal_fl to R.id.weightCalculatorFragment,
                R.id.age_cal_fl to R.id.ageCalculatorFragment, R.id.sleep_fl to R.id.sleepTimerFragment,
                R.id.facts_fl to R.id.randomFactsFragment, R.id.about_fl to R.id.aboutUsFragment,
                R.id.space_club_fl to R.id.melneViaFragment)) {
            open(activity, tile, destination)
            activity.navController.popBackStack()
            AppStart.settle { activity.navController.currentDestination?.id == R.id.navigation_spaces }
        }
    }

    @Test
    fun shareRateAndSuggestionLeaveTheApp() {
        val activity = spaces()
        // A mail activity with a SENDTO/mailto filter is registered so the suggestion intent has
        // an app to resolve to. The started-activity queue is then cleared, so the next started
        // activity read is the one caused by the share click.
        val mail = ComponentName("org.example.mail", "org.example.mail.Compose")
        shadowOf(app.packageManager).addActivityIfNotPresent(mail)
        shadowOf(app.packageManager).addIntentFilterForActivity(mail, IntentFilter(Intent.ACTION_SENDTO).apply {
            addCategory(Intent.CATEGORY_DEFAULT); addDataScheme("mailto") })
        shadowOf(activity).clearNextStartedActivities()

        activity.findViewById<View>(R.id.share_fl).performClick()
        val share = shadowOf(activity).nextStartedActivity
        assertEquals(Intent.ACTION_SEND, share.action)
        assertTrue(share.getStringExtra(Intent.EXTRA_TEXT)!!.contains("https://play.google.com/store/apps/details?id=$pkg"))

        activity.findViewById<View>(R.id.rate_fl).performClick()
        AppStart.settle { titleOf(latestDialog()) == "Rate Us" }
        assertEquals("Rate Us", titleOf(latestDialog()))
        // The rate tile only shows a dialog. Nothing is started until the positive button is
        // pressed, and then the market URI is expected.
        assertEquals(null, shadowOf(activity).nextStartedActivity)
        latestDialog()!!.getButton(DialogInterface.BUTTON_POSITIVE).performClick()
        AppStart.settle { shadowOf(activity).peekNextStartedActivity() != null }
        assertEquals(Uri.parse("market://details?id=$pkg"), shadowOf(activity).nextStartedActivity.data)

        activity.findViewById<View>(R.id.sugg_fl).performClick()
        AppStart.settle { titleOf(latestDialog()) == "Send Suggestions" }
        assertEquals("Send Suggestions", titleOf(latestDialog()))
        latestDialog()!!.getButton(DialogInterface.BUTTON_POSITIVE).performClick()
        AppStart.settle { shadowOf(activity).peekNextStartedActivity() != null }
        val email = shadowOf(activity).nextStartedActivity
        assertEquals(Intent.ACTION_SENDTO, email.action)
        assertEquals("mailto", email.data!!.scheme)
        assertEquals(listOf("space-feedback@appmaker.example"), email.getStringArrayExtra(Intent.EXTRA_EMAIL)!!.toList())
    }

    @Test
    fun theSpacesTabRefreshesTheQuizBankOfTheDay() {
        val activity = AppStart.launch().get()
        // Launch writes the key itself, so it is waited for and removed first. Its reappearance
        // then proves the spaces tab wrote it, and its value must be today's epoch day.
        AppStart.settle { prefs.contains("LastQuestionsBankUpdate") }
        prefs.edit().remove("LastQuestionsBankUpdate").commit()
        activity.findViewById<BottomNavigationView>(R.id.bottom_nav_view).selectedItemId = R.id.navigation_spaces
        AppStart.settle { prefs.contains("LastQuestionsBankUpdate") }
        assertEquals(LocalDate.now().toEpochDay(), prefs.getLong("LastQuestionsBankUpdate", -1))
    }

    // 2. Weight on planets

    @Test
    fun theWeightEnteredIsShownOnEachPlanet() {
        val activity = spaces()
        open(activity, R.id.weight_cal_fl, R.id.weightCalculatorFragment)
        // Weight test expects seven planet rows.
        AppStart.settle { (activity.findViewById<RecyclerView>(R.id.planet_weight_list)?.adapter?.itemCount ?: 0) == 7 }
        val list = activity.findViewById<RecyclerView>(R.id.planet_weight_list)
        val input = activity.findViewById<EditText>(R.id.weight_et)

        input.setText("70")
        // For an entry of 70, row 0 shows 26.6 and row 5 shows 177.1, so each row scales the entry
        // by its own factor. The unit starts as KG and changes to LB once the lb radio button is
        // clicked.
        AppStart.settle { list.findViewHolderForAdapterPosition(0)?.itemView?.let { text(it, R.id.kg_tv) } == "26.6" }
        assertEquals("26.6", text(row(list, 0), R.id.kg_tv))
        assertEquals("KG", text(row(list, 0), R.id.unit_tv))
        assertEquals("177.1", text(row(list, 5), R.id.kg_tv))

        activity.findViewById<View>(R.id.lb_rb).performClick()
        AppStart.settle { text(row(list, 5), R.id.unit_tv) == "LB" }
        assertEquals("LB", text(row(list, 5), R.id.unit_tv))
    }

    @Test
    fun largeWeightsTakeASuffixAndAnInvalidEntryCountsAsNothing() {
        val activity = spaces()
        open(activity, R.id.weight_cal_fl, R.id.weightCalculatorFragment)
        AppStart.settle { (activity.findViewById<RecyclerView>(R.id.planet_weight_list)?.adapter?.itemCount ?: 0) == 7 }
        val list = activity.findViewById<RecyclerView>(R.id.planet_weight_list)
        val input = activity.findViewById<EditText>(R.id.weight_et)
        // Row 2 shows the entry at factor one: 12.349 gives 12.34, so values are cut to two
        // decimals rather than rounded. Millions and billions get M and B with two decimals, and
        // empty or "." input shows 0.0.
        val earth = 2
        for ((entry, shown) in listOf("2500000" to "2.50M", "3000000000" to "3.00B", "12.349" to "12.34",
                "" to "0.0", "." to "0.0")) {
            input.setText(entry)
            AppStart.settle { text(row(list, earth), R.id.kg_tv) == shown }
            // The entry is the failure message, so a failing case names its input.
            assertEquals(entry, shown, text(row(list, earth), R.id.kg_tv))
        }
    }

    // 3. Age on planets

    private fun pickBirthday(activity: MainActivity, date: LocalDate) {
        // The birthday field carries the weight_et id on this screen, and clicking it opens the
        // date dialog. DatePicker months start at zero, hence monthValue - 1. The final settle
        // lets the list rebind after the positive button.
        activity.findViewById<View>(R.id.weight_et).performClick()
        AppStart.settle { latestDialog()?.isShowing == true && latestDialog()?.findViewById<DatePicker>(R.id.datePicker) != null }
        val dialog = latestDialog()!!
        dialog.findViewById<DatePicker>(R.id.datePicker)!!.updateDate(date.year, date.monthValue - 1, date.dayOfMonth)
        dialog.getButton(DialogInterface.BUTTON_POSITIVE).performClick()
        AppStart.settle()
    }

    private fun openAges(): Pair<MainActivity, RecyclerView> {
        val activity = spaces()
        open(activity, R.id.age_cal_fl, R.id.ageCalculatorFragment)
        // The age list is expected to hold six rows.
        AppStart.settle { (activity.findViewById<RecyclerView>(R.id.planet_age_list)?.adapter?.itemCount ?: 0) == 6 }
        return activity to activity.findViewById(R.id.planet_age_list)
    }

    /**
     * BigDecimal(x) takes the exact binary value and FLOOR cuts it to two decimals, so 12.349
     * becomes 12.34 and never 12.35.
     */
    private fun floor2(x: Double) = BigDecimal(x).setScale(2, RoundingMode.FLOOR).toDouble()

    @Test
    fun aBirthdayGivesTheAgeAndNextBirthdayOnEachPlanet() {
        val (activity, list) = openAges()
        val birthday = LocalDate.of(2000, 1, 1)
        pickBirthday(activity, birthday)
        assertEquals("01/Jan/2000", activity.findViewById<EditText>(R.id.weight_et).text.toString())

        val born = birthday.atStartOfDay(java.time.ZoneId.systemDefault())
        // Hours divided by 24 in Long arithmetic gives whole elapsed days, truncated, measured in
        // the system zone from midnight of the birthday.
        val days = (ChronoUnit.HOURS.between(born, ZonedDateTime.now()) / 24).toDouble()
        val mercury = row(list, 0)
        assertEquals("Mercury", text(mercury, R.id.planet_name_tv))
        // Days must match exactly, while years allow 0.011 to absorb a one-hundredth difference
        // from flooring a different quotient.
        assertEquals(floor2(days / 58.65), text(mercury, R.id.days_tv).toDouble(), 0.0)
        assertEquals(floor2(days / 87.97), text(mercury, R.id.years_tv).toDouble(), 0.011)
        val next = Regex("You will turn (\\d+) Mercurian years old on \\w{3}, \\w{3} \\d{2}, \\d{4}")
            .matchEntire(text(mercury, R.id.next_bday_tv))!!
        val wholeDays = ChronoUnit.DAYS.between(born, ZonedDateTime.now())
        // The age in the next-birthday text must equal the whole-day count divided by the same
        // year length and rounded up.
        assertEquals(Math.ceil(wholeDays / 87.97).toLong(), next.groupValues[1].toLong())

        // A leap day is accepted and shown as 29/Feb/2024 in the same dd/MMM/yyyy form.
        pickBirthday(activity, LocalDate.of(2024, 2, 29))
        assertEquals("29/Feb/2024", activity.findViewById<EditText>(R.id.weight_et).text.toString())
    }

    @Test
    fun aBirthdayTodayOrInTheFutureHasItsOwnMessage() {
        val (activity, list) = openAges()
        pickBirthday(activity, LocalDate.now())
        // A birthday of today gives zero days and its own greeting. The first day of a month one
        // year ahead counts as not yet born.
        assertEquals("Happy birthday today", text(row(list, 2), R.id.next_bday_tv))
        assertEquals("0.0", text(row(list, 2), R.id.days_tv))
        pickBirthday(activity, LocalDate.now().plusYears(1).withDayOfMonth(1))
        assertEquals("You haven't been born yet!", text(row(list, 2), R.id.next_bday_tv))
    }

    // 4. Sleep timer

    @Test
    fun theSleepTimerStopsThePlayingSoundAtItsDeadline() {
        val activity = spaces()
        // Every prepared media reports a 600000 ms duration and no preparation delay, so the sound
        // outlasts the one-minute timer and only the timer can stop it.
        ShadowMediaPlayer.setMediaInfoProvider { ShadowMediaPlayer.MediaInfo(600_000, 0) }
        val play = Intent(app, MediaPlayerService::class.java).setAction("$pkg.mediaplayer.PLAY")
            .putExtra("$pkg.mediaplayer.PLAY", "file:///android_asset/sounds/mercury.wav")
            .putExtra("$pkg.mediaplayer.ACTION_ITEM_ID", "mercury")
        // The service is started directly with the PLAY action and a sound path, so the timer has
        // playback to stop.
        val controller = Robolectric.buildService(MediaPlayerService::class.java, play).create().startCommand(0, 1)
        val service = controller.get()
        AppStart.settle { service.playback.isPlaying() }
        assertTrue(service.playback.isPlaying())

        open(activity, R.id.sleep_fl, R.id.sleepTimerFragment)
        val countdown = activity.findViewById<TextView>(R.id.countdown_tv)
        // Buttons add to the countdown (5 then +1 gives 06:00), and reset returns it to 00:00.
        activity.findViewById<View>(R.id.five_minute_button).performClick()
        AppStart.settle { countdown.text.toString() == "05:00" }
        assertEquals("05:00", countdown.text.toString())
        activity.findViewById<View>(R.id.one_minute_button).performClick()
        AppStart.settle { countdown.text.toString() == "06:00" }
        assertEquals("06:00", countdown.text.toString())
        activity.findViewById<View>(R.id.reset_button).performClick()
        AppStart.settle { countdown.text.toString() == "00:00" }
        assertEquals("00:00", countdown.text.toString())

        activity.findViewById<View>(R.id.one_minute_button).performClick()
        AppStart.settle { countdown.text.toString() == "01:00" }
        assertEquals("01:00", countdown.text.toString())
        // After 59 of the 60 seconds the countdown reads 00:01 and the sound still plays. Two more
        // seconds pass the deadline, so playback stops and the service stops itself.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(59))
        assertEquals("00:01", countdown.text.toString())
        assertTrue(service.playback.isPlaying())
        assertFalse(shadowOf(service).isStoppedBySelf)
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(2))
        assertFalse(service.playback.isPlaying())
        assertTrue(shadowOf(service).isStoppedBySelf)
        // Destroys the service that was started directly for this test.
        controller.destroy()
    }

    // 5. Random facts

    private val knownFacts by lazy {
        // Lazy, so Firestore is read only by the facts tests that use it. The list of fact strings
        // is the set a shown fact must belong to.
        awaitOffMain {
            FirebaseFirestore.getInstance().collection("solarApp").document("facts").collection("factList").get()
                .result!!.documents.map { it.getString("fact") }
        }
    }

    private fun factCount() = prefs.getLong("FACTS_REQUEST_COUNT", -1)

    /**
     * Opening the tool counts as the first request, so the count of 1 marks the fact as loaded.
     */
    private fun openFacts(activity: MainActivity): TextView {
        open(activity, R.id.facts_fl, R.id.randomFactsFragment)
        AppStart.settle { factCount() == 1L }
        return activity.findViewById(R.id.fact_tv)
    }

    @Test
    fun eachRequestShowsAFactAndCountsIt() {
        val activity = spaces()
        val fact = openFacts(activity)
        assertTrue(fact.text.toString() in knownFacts)
        activity.findViewById<View>(R.id.new_fact_fab).performClick()
        AppStart.settle { factCount() == 2L }
        assertEquals(2L, factCount())
        assertTrue(fact.text.toString() in knownFacts)
        assertNotEquals("Daily Limit Reached", titleOf(latestDialog()))
    }

    @Test
    fun pastTheDailyLimitAnUnpaidUserGetsTheLimitDialogAndItsPurchaseLink() {
        val activity = spaces()
        val fact = openFacts(activity)
        val shown = fact.text.toString()
        // Setting the count to 5 puts the next request over the limit. The count stays 5, the
        // shown fact is unchanged, and the dialog's neutral button leads to the purchase screen.
        prefs.edit().putLong("FACTS_REQUEST_COUNT", 5).commit()
        activity.findViewById<View>(R.id.new_fact_fab).performClick()
        AppStart.settle { titleOf(latestDialog()) == "Daily Limit Reached" }
        assertEquals("Daily Limit Reached", titleOf(latestDialog()))
        assertEquals(shown, fact.text.toString())
        assertEquals(5L, factCount())
        latestDialog()!!.getButton(DialogInterface.BUTTON_NEUTRAL).performClick()
        AppStart.settle { activity.navController.currentDestination?.id == R.id.purchaseSubscriptionFragment }
        assertEquals(R.id.purchaseSubscriptionFragment, activity.navController.currentDestination!!.id)
    }

    @Test
    fun aSubscriberHasNoDailyLimit() {
        // A subscription purchase is added before launch. The test waits until the view model
        // reports premium before the facts tool is opened.
        e.b.a.a.d.addPurchaseForTest(Purchase(
            """{"orderId":"GPA.1","packageName":"$pkg","productId":"app_monthly_sub",""" +
                """"purchaseTime":1,"purchaseState":0,"purchaseToken":"token-1","acknowledged":true}""", "signature"))
        val activity = spaces()
        AppStart.settle { activity.vm().isPremiumUser() }
        openFacts(activity)
        prefs.edit().putLong("FACTS_REQUEST_COUNT", 5).commit()
        activity.findViewById<View>(R.id.new_fact_fab).performClick()
        // With premium, the count passes 5 to 6 and no limit dialog appears.
        AppStart.settle { factCount() == 6L }
        assertEquals(6L, factCount())
        assertNotEquals("Daily Limit Reached", titleOf(latestDialog()))
    }

    @Test
    fun aNewDayResetsTheCount() {
        // Yesterday's date with a full count: opening the tool resets the count before counting
        // the opening request, which leaves 1, and stores today as the update day.
        prefs.edit().putLong("FACTS_LIMIT_LAST_UPDATE", LocalDate.now().toEpochDay() - 1)
            .putLong("FACTS_REQUEST_COUNT", 5).commit()
        val activity = spaces()
        val fact = openFacts(activity)
        assertEquals(1L, factCount())
        assertEquals(LocalDate.now().toEpochDay(), prefs.getLong("FACTS_LIMIT_LAST_UPDATE", -1))
        assertTrue(fact.text.toString() in knownFacts)
        assertNotEquals("Daily Limit Reached", titleOf(latestDialog()))
    }

    // 6. About us

    @Test
    fun theAboutPageLoadsAndItsLinksAskBeforeLeaving() {
        val activity = spaces()
        open(activity, R.id.about_fl, R.id.aboutUsFragment)
        val web = activity.findViewById<WebView>(R.id.about_us_web_view)
        // The page loads asynchronously in the fragment, so the test waits for any URL before
        // comparing.
        AppStart.settle { shadowOf(web).lastLoadedUrl != null }
        val page = "https://appmaker.example/sounds-of-planets"
        assertEquals(page, shadowOf(web).lastLoadedUrl)

        val client = shadowOf(web).webViewClient
        // The about page itself loads in place. Another URL is intercepted after the page
        // finished, and a dialog asks first. Nothing is started until the positive button sends an
        // ACTION_VIEW intent with that URL.
        assertFalse(client.shouldOverrideUrlLoading(web, page))
        client.onPageFinished(web, page)
        shadowOf(activity).clearNextStartedActivities()
        assertTrue(client.shouldOverrideUrlLoading(web, "https://example.org/nebula"))
        AppStart.settle { titleOf(latestDialog()) == "External Link" }
        assertEquals("External Link", titleOf(latestDialog()))
        assertEquals(null, shadowOf(activity).nextStartedActivity)
        latestDialog()!!.getButton(DialogInterface.BUTTON_POSITIVE).performClick()
        AppStart.settle { shadowOf(activity).peekNextStartedActivity() != null }
        val browser = shadowOf(activity).nextStartedActivity
        assertEquals(Intent.ACTION_VIEW, browser.action)
        assertEquals(Uri.parse("https://example.org/nebula"), browser.data)
    }

    // 7. Club invite

    @Test
    fun aValidEmailIsSavedAsAnInviteAndAnInvalidOneRefused() {
        val activity = spaces()
        open(activity, R.id.space_club_fl, R.id.melneViaFragment)
        val email = activity.findViewById<EditText>(R.id.email_et)
        // Text without an email form sets the field error and saves nothing.
        email.setText("not-an-email")
        activity.findViewById<View>(R.id.notify_me_btn).performClick()
        AppStart.settle { activity.findViewById<TextInputLayout>(R.id.email_ti).error != null }
        assertEquals("Invalid Email", activity.findViewById<TextInputLayout>(R.id.email_ti).error.toString())

        email.setText("nova@appmaker.example")
        activity.findViewById<View>(R.id.notify_me_btn).performClick()
        // A valid email is stored in preferences, confirmed by a toast, shown in email_tv and
        // written to Firestore as an invites document named by the email itself.
        AppStart.settle { prefs.getString("CLUB_SUBSCRIBE_EMAIL", "") == "nova@appmaker.example" }
        assertEquals("Thanks for your interest. We will notify you as soon as the feature is ready.", ShadowToast.getTextOfLatestToast())
        assertTrue(activity.findViewById<TextView>(R.id.email_tv).text.contains("nova@appmaker.example"))
        val invite = awaitOffMain {
            FirebaseFirestore.getInstance().collection("solarApp").document("club").collection("invites")
                .document("nova@appmaker.example").get().result!!
        }
        assertEquals("nova@appmaker.example", invite.getString("email"))
    }

    @Test
    fun closedInvitesShowTheMessageWithoutTheForm() {
        val activity = spaces()
        // The view model's private LiveData is reached by reflection and given a copy of the
        // limits with invites disabled. This happens before the tool is opened, so the screen
        // builds with invites closed and shows only the message view.
        @Suppress("UNCHECKED_CAST")
        val limits = MainActivityViewModel::class.java.getDeclaredField("_remoteAppLimits")
            .apply { isAccessible = true }.get(activity.vm()) as MutableLiveData<RemoteAppLimits>
        limits.value = activity.vm().getRemoteAppLimits().copy(enableClubInvite = false)
        open(activity, R.id.space_club_fl, R.id.melneViaFragment)
        assertEquals(View.GONE, activity.findViewById<View>(R.id.notify_me_btn).visibility)
        assertEquals(View.GONE, activity.findViewById<View>(R.id.email_ti).visibility)
        assertEquals(View.VISIBLE, activity.findViewById<View>(R.id.email_tv).visibility)
    }
}
