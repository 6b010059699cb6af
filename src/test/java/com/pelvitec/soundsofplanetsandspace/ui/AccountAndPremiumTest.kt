/*
 * Drives the app from its launcher activity through AppStart.launch and checks the results a user
 * or the backend would see: sign-in and profile screens, dialogs, notifications, WorkManager jobs,
 * Firestore documents, billing state, ads, review prompts and in-app updates. Tests wait by
 * calling AppStart.settle with a condition, or briefly() for a short fixed run, and read Firestore
 * documents off the main thread through awaitOffMain while the main looper keeps running. Static
 * state that outlives a test is cleared in the @After method. Tests that need different startup
 * conditions set them before launch: purchases, Remote Config values, rater preferences, the
 * update manager or the WorkManager delegate.
 */
package com.pelvitec.soundsofplanetsandspace.ui

import android.app.Activity
import android.app.Notification
import android.app.NotificationManager
import android.content.Context
import android.net.ConnectivityManager
import android.net.NetworkCapabilities
import android.view.View
import android.view.ViewGroup
import android.widget.Button
import android.widget.ImageView
import android.widget.TextView
import androidx.appcompat.app.AlertDialog
import androidx.preference.PreferenceManager
import androidx.recyclerview.widget.RecyclerView
import androidx.test.platform.app.InstrumentationRegistry
import androidx.viewpager.widget.ViewPager
import androidx.work.Configuration
import androidx.work.WorkInfo
import androidx.work.WorkManager
import androidx.work.impl.WorkManagerImpl
import androidx.work.impl.utils.taskexecutor.WorkManagerTaskExecutor
import com.android.billingclient.api.Purchase
import com.firebase.ui.auth.KickoffActivity
import com.google.android.gms.common.SignInButton
import com.google.android.material.textfield.TextInputEditText
import com.google.android.play.core.appupdate.testing.FakeAppUpdateManager
import com.google.android.play.core.review.testing.FakeReviewManager
import com.google.firebase.auth.FirebaseAuth
import com.google.firebase.auth.GoogleAuthProvider
import com.google.firebase.firestore.DocumentReference
import com.google.firebase.firestore.FirebaseFirestore
import com.google.firebase.messaging.RemoteMessage
import com.pelvitec.soundsofplanetsandspace.R
import com.pelvitec.soundsofplanetsandspace.model.AuthPref
import com.pelvitec.soundsofplanetsandspace.testing.AppStart
import com.pelvitec.soundsofplanetsandspace.testing.awaitOffMain
import com.pelvitec.soundsofplanetsandspace.ui.launch.SpaceIntroActivity
import com.pelvitec.soundsofplanetsandspace.util.PlanetAppMessagingService
import kotlinx.coroutines.tasks.await
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowDialog
import org.robolectric.shadows.ShadowLooper
import org.robolectric.shadows.ShadowNetworkCapabilities
import org.robolectric.shadows.ShadowToast
import java.time.Duration
import java.util.concurrent.Executor

/** Account (intro, sign-in, profile, push, workers) and premium / ads, from the app's start. */
@RunWith(RobolectricTestRunner::class)
class AccountAndPremiumTest {
    /**
     * A getter rather than a stored field, so each use reads the current test's application.
     */
    private val context: Context get() = RuntimeEnvironment.getApplication()

    @After
    fun reset() {
        // Removes the direct-executor WorkManager that runWorkAtOnce installs, so the next test
        // builds the default one.
        WorkManagerImpl.setDelegate(null)
        // Undoes the touch mode that the in-house ads test switches on.
        InstrumentationRegistry.getInstrumentation().setInTouchMode(false)
        e.h.b.d.a.a.u_2.a_4 = null
        e.b.a.a.d.clearPurchasesForTest()
        // Clears Firebase's cached instances so the next test starts with new ones.
        AppStart.reset()
    }

    /** Lets the main looper and quick background work run for a moment (AppStart.settle() alone waits 10 s). */
    private fun briefly() {
        // settle checks the condition after each round of looper idling and a 20 ms sleep;
        // incrementing here stops it after exactly 10 rounds, about 200 ms, instead of its 10 s
        // deadline.
        var rounds = 0
        AppStart.settle { ++rounds >= 10 }
    }

    /**
     * Path solarApp/account/{kind}/{uid}; the tests use kind "registeredUsers" for signed-in users
     * and "guestUsers" for anonymous ones.
     */
    private fun account(kind: String, uid: String): DocumentReference =
        FirebaseFirestore.getInstance().collection("solarApp").document("account").collection(kind).document(uid)

    /**
     * Returns null when the document does not exist; the read runs off the main thread so that
     * callbacks posted to the main looper can still run.
     */
    private fun read(doc: DocumentReference): Map<String, Any>? = awaitOffMain { doc.get().await().data }

    private fun button(activity: Activity, text: String): Button {
        val found = ArrayList<View>()
        // With only the content-description flag, matching is by content description rather than
        // shown text, and Android matches case-insensitively.
        activity.window.decorView.findViewsWithText(found, text, View.FIND_VIEWS_WITH_CONTENT_DESCRIPTION)
        // Several views can match, for example across intro slides; the first visible one is
        // taken, and if none is visible, first throws.
        return found.first { it.visibility == View.VISIBLE } as Button
    }

    private fun dialogButton(text: String): Button {
        val dialog = ShadowDialog.getLatestDialog() as AlertDialog
        // getButton returns null for a button the dialog does not have, so nulls are skipped
        // before labels are compared.
        return listOf(AlertDialog.BUTTON_POSITIVE, AlertDialog.BUTTON_NEGATIVE, AlertDialog.BUTTON_NEUTRAL)
            .map { dialog.getButton(it) }.first { it != null && it.text.toString() == text }
    }

    /** Plays FirebaseUI's sign-in screen that [host] started, and hands its result back to [host]. */
    private fun finishGoogleSignIn(host: Activity) {
        var request = shadowOf(host).nextStartedActivityForResult
        // Other activities started by the host are skipped until the sign-in request with code 100
        // turns up.
        while (request != null && request.requestCode != 100) request = shadowOf(host).nextStartedActivityForResult
        assertEquals(100, request!!.requestCode)
        assertEquals(KickoffActivity::class.java.name, request.intent.component!!.className)
        // The sign-in screen is run from the very intent the host sent, so it sees the same
        // extras.
        val kickoff = Robolectric.buildActivity(KickoffActivity::class.java, request.intent).setup().get()
        AppStart.settle { kickoff.isFinishing }
        // Delivers the finished screen's result code and data to the host, as the system would
        // when it returns to onActivityResult.
        shadowOf(host).receiveResult(request.intent, shadowOf(kickoff).resultCode, shadowOf(kickoff).resultIntent)
    }

    private fun openProfile(activity: MainActivity) {
        activity.navController.navigate(R.id.myProfileFragment)
        // Navigation alone does not mean the fragment's views exist yet; the wait ends once the
        // sign-in button has been inflated.
        AppStart.settle { activity.findViewById<View>(R.id.login_btn) != null }
    }

    private fun signedInOnProfile(): MainActivity {
        val activity = AppStart.launch().get()
        // Waits for the user signed in at start before opening the profile, so the profile opens
        // with a user already present.
        AppStart.settle { FirebaseAuth.getInstance().currentUser != null }
        openProfile(activity)
        // The click is performed on the SignInButton's first child view rather than on the button
        // itself.
        activity.findViewById<SignInButton>(R.id.login_btn).getChildAt(0).performClick()
        briefly()
        finishGoogleSignIn(activity)
        // Returns once the profile shows the signed-in user's name, which shows the account data
        // has been loaded.
        AppStart.settle { activity.findViewById<TextView>(R.id.name_tv)?.text?.toString() == "Stella Ray" }
        return activity
    }

    // ---- account ----

    @Test
    fun theIntroEndsWithDoneAndDoesNotReturn() {
        val main = AppStart.launch(introSeen = false).get()
        // On a first start, main starts the intro activity; that intent is taken from main's
        // shadow and run by hand.
        val introIntent = shadowOf(main).nextStartedActivity
        val intro = Robolectric.buildActivity(SpaceIntroActivity::class.java, introIntent).setup().get()
        briefly()
        // Four NEXT clicks reach the last slide, where DONE is shown instead.
        repeat(4) { button(intro, "NEXT").performClick(); briefly() }
        button(intro, "DONE").performClick()
        briefly()
        assertTrue(intro.isFinishing)
        // DONE is expected to record in the default preferences that the intro was seen.
        assertTrue(PreferenceManager.getDefaultSharedPreferences(context).getBoolean("has_user_seen_app_intro", false))
        val later = Robolectric.buildActivity(MainActivity::class.java).setup().get()
        briefly()
        // A second start must not open any activity whose class name contains "Intro"; other
        // started activities are ignored.
        assertNull(shadowOf(later).nextStartedActivity?.component?.className?.takeIf { it.contains("Intro") })
    }

    @Test
    fun signInFromTheIntroSavesTheProfileAndEndsTheIntro() {
        val main = AppStart.launch(introSeen = false).get()
        val intro = Robolectric.buildActivity(SpaceIntroActivity::class.java, shadowOf(main).nextStartedActivity).setup().get()
        briefly()
        // Deletes the registered account first, so the later read shows that the sign-in wrote
        // this document.
        awaitOffMain { account("registeredUsers", "user-stella").delete().await() }
        repeat(4) { button(intro, "NEXT").performClick(); briefly() }
        intro.findViewById<SignInButton>(R.id.login_btn).getChildAt(0).performClick()
        briefly()
        finishGoogleSignIn(intro)
        AppStart.settle { intro.isFinishing }
        assertEquals("user-stella", FirebaseAuth.getInstance().currentUser!!.uid)
        assertEquals("Stella Ray", read(account("registeredUsers", "user-stella"))!!["name"])
        assertTrue(intro.isFinishing)
    }

    @Test
    fun anAnonymousUserIsSignedInAtStart() {
        AppStart.launch().get()
        AppStart.settle { FirebaseAuth.getInstance().currentUser != null }
        // With no sign-in of their own, users are expected to be signed in anonymously at start.
        assertTrue(FirebaseAuth.getInstance().currentUser!!.isAnonymous)
    }

    @Test
    fun aFailedSignInShowsItsMessage() {
        val activity = AppStart.launch().get()
        AppStart.settle { FirebaseAuth.getInstance().currentUser != null }
        openProfile(activity)
        activity.findViewById<SignInButton>(R.id.login_btn).getChildAt(0).performClick()
        briefly()
        var request = shadowOf(activity).nextStartedActivityForResult
        while (request.requestCode != 100) request = shadowOf(activity).nextStartedActivityForResult
        // A canceled result with error data is delivered directly, without running the sign-in
        // screen; the test expects the error's message in a toast and the anonymous user to stay
        // signed in.
        shadowOf(activity).receiveResult(request.intent, Activity.RESULT_CANCELED,
            e.f.a.a.i(Exception("Google sign-in failed")).toIntent())
        AppStart.settle { ShadowToast.getTextOfLatestToast() != null }
        assertEquals("Google sign-in failed", ShadowToast.getTextOfLatestToast())
        assertTrue(FirebaseAuth.getInstance().currentUser!!.isAnonymous)
    }

    @Test
    fun theLoginRequiredDialogLeadsToTheProfileScreen() {
        val activity = AppStart.launch().get()
        briefly()
        (activity.userViewModel.value as UserAccountViewModel).postLoggedIn(true)
        briefly()
        assertEquals("Login Required", (ShadowDialog.getLatestDialog() as AlertDialog)
            .findViewById<TextView>(androidx.appcompat.R.id.alertTitle)!!.text.toString())
        dialogButton("Login").performClick()
        // The dialog's Login button should navigate to the profile destination.
        AppStart.settle { activity.navController.currentDestination?.id == R.id.myProfileFragment }
        assertEquals(R.id.myProfileFragment, activity.navController.currentDestination!!.id)
    }

    @Test
    fun theProfileScreenShowsTheSignedInUser() {
        val activity = signedInOnProfile()
        assertEquals("Stella Ray", activity.findViewById<TextView>(R.id.name_tv).text.toString())
        assertEquals("stella@appmaker.example", activity.findViewById<TextView>(R.id.email_tv).text.toString())
        assertEquals(View.GONE, activity.findViewById<View>(R.id.login_btn).visibility)
    }

    @Test
    fun theNameDialogRefusesAnInvalidNameAndSavesAValidOne() {
        val activity = signedInOnProfile()
        activity.findViewById<View>(R.id.edit_name_btn).performClick()
        briefly()
        val dialog = ShadowDialog.getLatestDialog() as AlertDialog
        val field = dialog.findViewById<TextInputEditText>(R.id.name_et)!!
        // A double underscore and an exclamation mark are expected to fail the name check: the
        // field shows "Invalid Format" and the dialog stays open.
        field.setText("Nova__Star!")
        dialog.getButton(AlertDialog.BUTTON_POSITIVE).performClick()
        assertEquals("Invalid Format", field.error.toString())
        assertTrue(dialog.isShowing)
        // A plain two-word name passes; the dialog closes, and both the profile and the Firestore
        // document show the new name.
        field.setText("Nova Star")
        dialog.getButton(AlertDialog.BUTTON_POSITIVE).performClick()
        AppStart.settle { activity.findViewById<TextView>(R.id.name_tv).text.toString() == "Nova Star" }
        assertFalse(dialog.isShowing)
        assertEquals("Nova Star", read(account("registeredUsers", "user-stella"))!!["name"])
        assertEquals("Nova Star", activity.findViewById<TextView>(R.id.name_tv).text.toString())
    }

    @Test
    fun signOutAsksFirstThenShowsTheSignInButton() {
        val activity = signedInOnProfile()
        activity.findViewById<ImageView>(R.id.logout_btn).performClick()
        briefly()
        // Logging out first asks for confirmation; nothing changes until Logout is pressed.
        assertEquals("Are you sure to logout?", (ShadowDialog.getLatestDialog() as AlertDialog)
            .findViewById<TextView>(android.R.id.message)!!.text.toString())
        dialogButton("Logout").performClick()
        AppStart.settle { activity.findViewById<View>(R.id.login_btn).visibility == View.VISIBLE }
        assertEquals(View.VISIBLE, activity.findViewById<View>(R.id.login_btn).visibility)
        // After logout, the current user is either gone or anonymous; the elvis default makes a
        // null user pass.
        assertTrue(FirebaseAuth.getInstance().currentUser?.isAnonymous ?: true)
    }

    @Test
    fun aPushMessageShowsANotification() {
        // The app is launched first so that the Firebase provider and app setup exist before the
        // service is created.
        AppStart.launch().get()
        val service = Robolectric.buildService(PlanetAppMessagingService::class.java).create().get()
        service.onMessageReceived(RemoteMessage.Builder("sender@fcm.googleapis.com")
            .addData("title", "Meteor shower").addData("message", "Look up tonight").build())
        val manager = context.getSystemService(Context.NOTIFICATION_SERVICE) as NotificationManager
        val notification = shadowOf(manager).allNotifications.single()
        assertEquals("Meteor shower", notification.extras.getCharSequence(Notification.EXTRA_TITLE).toString())
        assertEquals("Look up tonight", notification.extras.getCharSequence(Notification.EXTRA_TEXT).toString())
    }

    @Test
    fun aPushMessagesDeepLinkOpensItsScreenWhenTheNotificationIsTapped() {
        AppStart.launch().get()
        val service = Robolectric.buildService(PlanetAppMessagingService::class.java).create().get()
        service.onMessageReceived(RemoteMessage.Builder("sender@fcm.googleapis.com").addData("title", "Quiz night")
            .addData("message", "Test yourself").addData("deepLink", "soundsofplanetsandspace://screen/quiz").build())
        val manager = context.getSystemService(Context.NOTIFICATION_SERVICE) as NotificationManager
        // Sending the notification's content intent records the started activity on the
        // application's shadow, as a tap would.
        shadowOf(manager).allNotifications.single().contentIntent.send()
        val tapped = shadowOf(RuntimeEnvironment.getApplication()).nextStartedActivity
        val activity = AppStart.launch(intent = tapped).get()
        AppStart.settle { activity.findViewById<View>(R.id.start_quiz_btn) != null }
        assertEquals(R.id.quizStartFragment, activity.navController.currentDestination!!.id)
        assertNotNull(activity.findViewById<View>(R.id.start_quiz_btn))
    }

    /**
     * WorkManager with the app's configuration on direct executors, so that queued work runs here at once, on a
     * device whose network is validated (the token upload waits for a connection).
     */
    private fun runWorkAtOnce() {
        val network = context.getSystemService(ConnectivityManager::class.java)
        val validated = ShadowNetworkCapabilities.newInstance()
        shadowOf(validated).addCapability(NetworkCapabilities.NET_CAPABILITY_INTERNET)
        shadowOf(validated).addCapability(NetworkCapabilities.NET_CAPABILITY_VALIDATED)
        // The active network is marked as having internet and validated, so work with a connection
        // constraint can run.
        shadowOf(network).setNetworkCapabilities(network.activeNetwork, validated)
        // This executor runs each task on the calling thread, so enqueued work finishes before
        // enqueue returns.
        val direct = Executor { it.run() }
        // Starts from the app's own WorkManager configuration, which requires the application to
        // implement Configuration.Provider, and only swaps the executors and process name.
        val config = Configuration.Builder((context as Configuration.Provider).workManagerConfiguration)
            .setDefaultProcessName(context.packageName).setExecutor(direct).setTaskExecutor(direct).build()
        // The delegate makes WorkManager.getInstance return this instance for the rest of the
        // test; reset() removes it.
        WorkManagerImpl.setDelegate(WorkManagerImpl(context, config, WorkManagerTaskExecutor(direct), true))
    }

    @Test
    fun aNewPushTokenIsUploadedForTheGuestAndThenForTheSignedInUser() {
        // Must run before launch so that the work the app enqueues goes to the direct executors.
        runWorkAtOnce()
        AppStart.launch().get()
        AppStart.settle { FirebaseAuth.getInstance().currentUser != null }
        val guest = FirebaseAuth.getInstance().uid!!
        val service = Robolectric.buildService(PlanetAppMessagingService::class.java).create().get()
        service.onNewToken("token-42")
        // The upload is expected to clear the stored token once done, so null signals completion.
        AppStart.settle { AuthPref.notificationToken == null }
        assertEquals("token-42", read(account("guestUsers", guest))?.get("notificationToken"))
        // The guest uid used for the upload is also expected to be remembered in AuthPref.
        assertEquals(guest, AuthPref.guestUserId)

        // Signing in with a Google credential switches the current user, so the next token should
        // go to the registered document rather than the guest one.
        FirebaseAuth.getInstance().signInWithCredential(GoogleAuthProvider.getCredential("google-id-token-stella", null))
        service.onNewToken("token-43")
        AppStart.settle { AuthPref.notificationToken == null }
        assertEquals("token-43", read(account("registeredUsers", "user-stella"))?.get("notificationToken"))
    }

    @Test
    fun theImageCacheCleanerIsScheduledAtStart() {
        AppStart.launch().get()
        briefly()
        // The cleaner is unique work under this name; exactly one entry, still enqueued, is
        // expected after start.
        val work = WorkManager.getInstance(context).getWorkInfosForUniqueWork("GlideCleanWorkerTag").get()
        assertEquals(1, work.size)
        assertEquals(WorkInfo.State.ENQUEUED, work[0].state)
    }

    // ---- premium / ads ----

    private fun purchase(sku: String) = Purchase(
        """{"orderId":"GPA.1","packageName":"com.pelvitec.soundsofplanetsandspace","productId":"$sku",""" +
            """"purchaseTime":1,"purchaseState":0,"purchaseToken":"token-$sku","acknowledged":true}""", "sig")

    @Test
    fun withoutAPurchaseTheUserIsNotPremiumAndSeesTheAds() {
        val activity = AppStart.launch().get()
        // Waits for both the connected billing client and the premium result, so isPremiumUser
        // reflects the finished purchase query rather than its initial value.
        AppStart.settle { activity.getMainViewModel().connectedBillingClient.value != null && activity.getMainViewModel().premiumUserEvent.value != null }
        assertFalse(activity.getMainViewModel().isPremiumUser())
        assertEquals(View.VISIBLE, activity.findViewById<View>(R.id.ad_parent).visibility)
    }

    @Test
    fun aHeldSubscriptionMakesThePremiumUserAndHidesTheAds() {
        // A held purchase of app_yearly_sub is registered before launch, so the start's purchase
        // query finds it.
        e.b.a.a.d.addPurchaseForTest(purchase("app_yearly_sub"))
        val activity = AppStart.launch().get()
        AppStart.settle { activity.getMainViewModel().isPremiumUser() }
        assertTrue(activity.getMainViewModel().isPremiumUser())
        assertEquals(View.GONE, activity.findViewById<View>(R.id.ad_parent).visibility)
    }

    @Test
    fun aPurchaseOfAnotherSkuDoesNotMakeThePremiumUser() {
        // A held purchase of a SKU other than the subscriptions must leave the user non-premium.
        e.b.a.a.d.addPurchaseForTest(purchase("coins_pack"))
        val activity = AppStart.launch().get()
        AppStart.settle { activity.getMainViewModel().premiumUserEvent.value != null }
        assertFalse(activity.getMainViewModel().isPremiumUser())
        assertEquals(View.VISIBLE, activity.findViewById<View>(R.id.ad_parent).visibility)
    }

    @Test
    fun thePurchaseScreenListsThePlansAndStartsTheBillingFlow() {
        val activity = AppStart.launch().get()
        briefly()
        activity.navController.navigate(R.id.purchaseSubscriptionFragment)
        val list = { activity.findViewById<RecyclerView>(R.id.subscription_list) }
        // Both checks are needed: the adapter may report three items before three rows are laid
        // out, and getChildAt below needs the rows.
        AppStart.settle { (list()?.adapter?.itemCount ?: 0) == 3 && list().childCount == 3 }
        assertEquals(3, list().adapter!!.itemCount)
        val first = list().getChildAt(0)
        assertTrue(first.findViewById<TextView>(R.id.plan_title_tv).text.isNotBlank())
        // The billed amount is expected to be formatted with a leading "$".
        assertTrue(first.findViewById<TextView>(R.id.billed_amount_tv).text.startsWith("$"))
        first.performClick()
        briefly()
        val chosen = activity.getMainViewModel().purchaseItemEventLive.value!!
        // Clicking a plan posts a purchase event; the event counts as handled once it has been
        // acted on.
        assertTrue(chosen.hasBeenHandled)
        assertNotNull(chosen.content.skuDetail)
        // Starting the billing flow completes no purchase, so the user stays non-premium.
        assertFalse(activity.getMainViewModel().isPremiumUser())
    }

    @Test
    fun inHouseAdsAreShownRotatedAndTheirClicksCounted() {
        // Touch mode is on during the ads test and is reset in @After.
        InstrumentationRegistry.getInstrumentation().setInTouchMode(true) // as a phone's touch screen is
        val activity = AppStart.launch().get()
        val pager = { activity.findViewById<ViewPager>(R.id.in_house_ad_vp) }
        AppStart.settle { (pager().adapter?.count ?: 0) == 3 }
        assertEquals(3, pager().adapter!!.count)
        assertEquals(0, pager().currentItem)
        // Moves the main looper's clock 8 s ahead so that the rotation timer fires; the test
        // expects the first ad's showDuration to be under 8 s.
        ShadowLooper.idleMainLooper(8, java.util.concurrent.TimeUnit.SECONDS)
        AppStart.settle { pager().currentItem == 1 }
        assertEquals("the next ad after the first one's showDuration", 1, pager().currentItem)
        // Returning to page 0 makes the first child the first ad before it is clicked.
        pager().currentItem = 0
        val adsDoc = FirebaseFirestore.getInstance().collection("solarApp").document("inHouseAds").collection("ads")
        // Sums clicks over every ad document, counting 0 for a document without a numeric clicks
        // field.
        val clicks = { awaitOffMain { adsDoc.get().await().documents.sumOf { ((it.get("clicks") as? Number)?.toLong() ?: 0L) } } }
        pager().getChildAt(0).findViewById<ImageView>(R.id.image_view).performClick()
        briefly()
        // The click is expected to show an External Link dialog and to count the click without any
        // button in the dialog being pressed.
        assertEquals("External Link", (ShadowDialog.getLatestDialog() as AlertDialog)
            .findViewById<TextView>(androidx.appcompat.R.id.alertTitle)!!.text.toString())
        AppStart.settle { clicks() > 0 }
        assertEquals(1L, clicks())
    }

    /**
     * Writes the rater's launch counter and first-launch time before a launch, in milliseconds
     * since the epoch.
     */
    private fun raterPrefs(count: Long, firstLaunch: Long) = context.getSharedPreferences("rater_key", Context.MODE_PRIVATE)
        .edit().putLong("launch_counter_key", count).putLong("first_launch_key", firstLaunch).commit()

    private fun reviewRequested(activity: MainActivity): Boolean {
        val field = FakeReviewManager::class.java.getDeclaredField("b")
        field.isAccessible = true
        // Reads a private field of FakeReviewManager by reflection; a non-null value is taken to
        // mean a review was asked for.
        return field.get(activity.reviewManager as FakeReviewManager) != null
    }

    @Test
    fun withInHouseAdsTurnedOffTheBannerLoadsAndItsClicksAreCounted() {
        // Must come before launch: the changed enableInHouseAds field is merged into the
        // solarAppLimits JSON that the start's fetch reads.
        AppStart.publishRemoteConfig("solarAppLimits", "enableInHouseAds" to false)
        val activity = AppStart.launch().get()
        AppStart.settle { activity.adsLoaded }
        assertEquals(View.VISIBLE, activity.findViewById<View>(R.id.ad_view).visibility)
        (activity.findViewById<ViewGroup>(R.id.ad_view)).getChildAt(0).performClick()
        val googleAds = FirebaseFirestore.getInstance().collection("solarApp").document("googleAds")
        AppStart.settle { read(googleAds)?.get("clicks") != null }
        // One click on the banner's first child is expected to raise the googleAds clicks count to
        // 1.
        assertEquals(1L, (read(googleAds)!!["clicks"] as Number).toLong())
    }

    @Test
    fun theReviewIsAskedForOnlyAfterEnoughLaunchesAndADay() {
        // The counter is 1 and the first launch was 2 days ago; this launch raises the counter to
        // 2 and is expected to ask for a review.
        raterPrefs(1, System.currentTimeMillis() - Duration.ofDays(2).toMillis())
        val later = AppStart.launch().get()
        AppStart.settle { reviewRequested(later) }
        assertTrue(reviewRequested(later))
        assertEquals(2L, context.getSharedPreferences("rater_key", 0).getLong("launch_counter_key", 0))
    }

    @Test
    fun noReviewIsAskedForOnTheFirstDay() {
        // The counter is 5 but the first launch was 2 hours ago; the counter still rises to 6, but
        // no review is asked for.
        raterPrefs(5, System.currentTimeMillis() - Duration.ofHours(2).toMillis())
        val activity = AppStart.launch().get()
        briefly()
        assertFalse(reviewRequested(activity))
        assertEquals(6L, context.getSharedPreferences("rater_key", 0).getLong("launch_counter_key", 0))
    }

    private fun launchWithUpdate(priority: Int): Pair<MainActivity, FakeAppUpdateManager> {
        // beforeCreate runs before setup, so the fake update manager already reports version code
        // 2 with the given priority when the activity checks for updates at start.
        val activity = AppStart.launch(beforeCreate = {
            (it.getAppUpdateManager() as FakeAppUpdateManager).apply { setUpdateAvailable(2); setUpdatePriority(priority) }
        }).get()
        briefly()
        return activity to activity.getAppUpdateManager() as FakeAppUpdateManager
    }

    @Test
    fun noUpdateIsOfferedByDefault() {
        val activity = AppStart.launch().get()
        briefly()
        val manager = activity.getAppUpdateManager() as FakeAppUpdateManager
        assertFalse(manager.isImmediateFlowVisible)
        assertFalse(manager.isConfirmationDialogVisible)
    }

    @Test
    fun anUpdateIsDownloadedFlexiblyAndTheSnackbarRestartsTheApp() {
        // Priority 0 is expected to take the flexible path, which shows the confirmation dialog
        // first.
        val (activity, manager) = launchWithUpdate(priority = 0)
        assertTrue(manager.isConfirmationDialogVisible)
        manager.userAcceptsUpdate()
        manager.downloadStarts()
        // These three calls play the user's acceptance and the download; once the download
        // completes, the snackbar is expected to appear.
        manager.downloadCompletes()
        briefly()
        assertEquals("An update has just been downloaded",
            activity.findViewById<TextView>(com.google.android.material.R.id.snackbar_text).text.toString())
        activity.findViewById<Button>(com.google.android.material.R.id.snackbar_action).performClick()
        // The snackbar's action is expected to complete the update, which the fake manager shows
        // as its install splash screen.
        assertTrue(manager.isInstallSplashScreenVisible)
    }

    @Test
    fun aHighPriorityUpdateStartsTheImmediateFlow() {
        // Priority 5 is expected to take the immediate flow without the flexible confirmation.
        val (_, manager) = launchWithUpdate(priority = 5)
        assertTrue(manager.isImmediateFlowVisible)
        assertFalse(manager.isConfirmationDialogVisible)
    }

    @Test
    fun theAppLaunchAndCloseAreRecorded() {
        val app = AppStart.launch()
        val launches = FirebaseFirestore.getInstance().collection("solarApp").document("appLaunch").collection("launches")
        // The launch record is written in the background; the wait ends once the collection holds
        // at least one document.
        AppStart.settle { awaitOffMain { launches.get().await().size() } > 0 }
        val saved = awaitOffMain { launches.get().await().documents }
        assertEquals(1, saved.size)
        assertEquals("AppLaunchEvent", saved[0].getString("event"))

        // Running the activity through pause, stop and destroy is expected to add a close record.
        app.pause().stop().destroy()
        AppStart.settle { awaitOffMain { launches.get().await().size() } > 1 }
        // Launch records are filtered out, so exactly one AppCloseEvent must remain.
        assertEquals(listOf("AppCloseEvent"), awaitOffMain { launches.get().await().documents }
            .map { it.getString("event") }.filter { it != "AppLaunchEvent" })
    }
}
