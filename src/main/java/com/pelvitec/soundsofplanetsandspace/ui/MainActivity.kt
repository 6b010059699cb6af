/*
 * Hosts the app's navigation graph and turns view model streams into UI side effects: ads, the
 * rocket sound and vibration, media playback requests, quiz sound effects, and login and premium
 * dialogs. onCreate prepares the window and subscribes to each stream, and the handlers call the
 * helper methods declared above it. A destination listener decides for each screen whether the
 * bottom bar and the ad container are shown. Immersive mode is reapplied when focus returns, after
 * a rocket launch and after four seconds without input, and it is left on every connectivity
 * change. Streams wrapped in Event are read with getContentIfNotHandled, so each value is acted on
 * once.
 */
package com.pelvitec.soundsofplanetsandspace.ui

import android.animation.ValueAnimator
import android.content.Intent
import android.graphics.Color
import android.media.MediaPlayer
import android.net.Uri
import android.os.Build
import android.os.Bundle
import android.os.Handler
import android.os.VibrationEffect
import android.os.Vibrator
import android.view.View
import android.view.ViewGroup
import android.view.WindowManager
import android.view.animation.Animation
import android.view.animation.AnimationUtils
import android.widget.Toast
import androidx.activity.viewModels
import androidx.core.content.ContextCompat
import androidx.lifecycle.Observer
import androidx.navigation.NavController
import androidx.navigation.Navigation
import androidx.navigation.fragment.FragmentNavigator
import androidx.navigation.ui.setupWithNavController
import androidx.preference.PreferenceManager
import androidx.work.ExistingPeriodicWorkPolicy
import androidx.work.PeriodicWorkRequestBuilder
import androidx.work.WorkManager
import app.ads.AdClickHandler
import app.ads.AdInfoDialogHandler
import app.ads.OpenPlanetPagerTask
import app.ads.GoogleAdsObserver
import app.ads.InHouseAdsObserver
import app.ads.InjectableActivity
import app.ads.LoadingAnimationTask
import app.ads.NavigateToProfileListener
import app.ads.RateAppTask
import ads.inhouse.pager.InHouseAdPagerAdapter
import app.glide.Event
import app.glide.NetworkConnectionLiveData
import com.firebase.ui.auth.AuthUI
import com.google.android.material.dialog.MaterialAlertDialogBuilder
import com.google.android.material.snackbar.Snackbar
import com.google.android.material.snackbar.SnackbarContentLayout
import com.google.android.play.core.review.ReviewManager
import com.google.android.play.core.review.ReviewManagerFactory
import com.google.firebase.analytics.FirebaseAnalytics
import com.google.firebase.dynamiclinks.FirebaseDynamicLinks
import com.pelvitec.soundsofplanetsandspace.R
import com.pelvitec.soundsofplanetsandspace.job.GlideCleanWorker
import com.pelvitec.soundsofplanetsandspace.mediaplayer.MediaPlayerService
import com.pelvitec.soundsofplanetsandspace.mediaplayer.SoundEffectsService
import com.pelvitec.soundsofplanetsandspace.model.AstronomicalObjects
import com.pelvitec.soundsofplanetsandspace.model.InHouseAd
import com.pelvitec.soundsofplanetsandspace.ui.launch.SpaceIntroActivity
import com.pelvitec.soundsofplanetsandspace.ui.spaces.quiz.QuizViewModel
import unnamed.isLegacyDevice
import kotlinx.android.synthetic.main.activity_main.*
import timber.log.Timber
import unnamed.showToast
import java.util.concurrent.TimeUnit

class MainActivity : InjectableActivity() {

    /**
     * True once an in-house ad pager has been filled. initCustomAds sets it, and the premium
     * handler clears it. showAds reads it to decide whether to subscribe to the ad streams again.
     */
    var adsLoaded = false

    /**
     * Created on first use, so the system service is looked up only when a rocket launch first
     * vibrates.
     */
    private val vibrator by lazy {
        getSystemService(VIBRATOR_SERVICE) as Vibrator
    }

    private lateinit var rocketPlayer: MediaPlayer
    /**
     * Set when entering the planet pager so the next rocketLaunched emission plays the rocket sound
     * even if the player is busy.
     */
    private var pendingRocketPlay = false
    /**
     * Both view models are scoped to this activity, so fragments that request the same types from
     * the activity share these instances.
     */
    private val activityViewModel by viewModels<MainActivityViewModel>()
    private val userAccountViewModel by viewModels<UserAccountViewModel>()
    val navController: NavController by lazy {
        Navigation.findNavController(this, R.id.nav_host_fragment)
    }

    private val quizViewModel by viewModels<QuizViewModel>()

    /**
     * Created while the activity is constructed on the main thread, so the timeout runnable also
     * runs on the main thread.
     */
    private val timeoutHandler = Handler()
    /**
     * Posted again on every user interaction, so it fires only after four seconds without input.
     */
    private val interactionTimeoutRunnable = Runnable {
        hideSystemUi()
    }

    var adTextAnimator: ValueAnimator? = null
    private var connectivityObserver: NetworkConnectionLiveData? = null
    /**
     * Time in milliseconds of the last back press that showed the exit toast; zero until the first
     * one.
     */
    private var lastBackPressTime: Long = 0
    private val bottomBarSlideUpAnimation: Animation by lazy {
        AnimationUtils.loadAnimation(
            this,
            R.anim.slide_up
        )
    }

    private val bottomBarSlideDownAnimation: Animation by lazy {
        AnimationUtils.loadAnimation(
            this,
            R.anim.slide_down
        )
    }

    /**
     * Created only on first access.
     */
    val reviewManager: ReviewManager by lazy {
        ReviewManagerFactory.create(
            this
        )
    }


    override fun showUpdateSnackbar(
        message: String,
        actionMessage: String,
        showUpdate: (() -> Unit)?
    ) {
        // An indefinite snackbar stays shown until it is dismissed or its action is tapped.
        val snackbar = Snackbar.make(
            findViewById<View>(R.id.container),
            message, Snackbar.LENGTH_INDEFINITE
        )

        snackbar.setAction(actionMessage) {
            showUpdate?.invoke()
        }

        // Use colorAccent text color
        val color = ContextCompat.getColor(this, R.color.colorAccent)
        ((snackbar.view as ViewGroup).getChildAt(0) as SnackbarContentLayout)
            .actionView.setTextColor(color)

        snackbar.show()
    }

    /**
     * The premium flag is compared as the string "true". Any other value, including a differently
     * cased one, counts as free content. A blocked request shows the premium dialog as a side
     * effect.
     */
    private fun isPlayAllowed(astronomicalObjects: AstronomicalObjects): Boolean {
        return if (astronomicalObjects.premium == "true" && !activityViewModel.isPremiumUser()) {
            showPremiumDialog()
            false
        } else {
            true
        }
    }

    /**
     * Fills the ad pager and starts the timer for the page currently shown. nextInHouseAdEvent
     * later advances the pager and restarts the timer.
     */
    fun initCustomAds(ads: List<InHouseAd>) {
        Timber.tag("SA_ADS_LOADING").d("initCustomAds method call adsSize = %s", ads.size)
        try {
            val adapter = InHouseAdPagerAdapter(
                this,
                ads,
                AdClickHandler(this)::invoke,
                AdInfoDialogHandler(this)::invoke
            )
            in_house_ad_vp.adapter = adapter
            // An empty list makes this index throw. The catch then leaves adsLoaded false, so the
            // next showAds call subscribes again.
            val showDuration = adapter.ads[in_house_ad_vp.currentItem].showDuration
            activityViewModel.startInHouseAdTimer(showDuration)
            adsLoaded = true
        } catch (e: Exception) {
            Timber.tag("SA_ADS_LOADING").e("initCustomAds exception call message = %s", e.message)
            adsLoaded = false
            e.printStackTrace()
        }
    }

    fun startLogin() {
        val providers = arrayListOf(AuthUI.IdpConfig.GoogleBuilder().build())
        val signInIntent = AuthUI.getInstance()
            .createSignInIntentBuilder()
            .setLogo(R.drawable.ic_banner)
            .setTheme(R.style.AppTheme_LoginUI)
            .setAvailableProviders(providers)
            .setTosAndPrivacyPolicyUrls(
                activityViewModel.getRemoteAppConfig().tosUrl,
                activityViewModel.getRemoteAppConfig().privacyPolicyUrl
            )
            .build()
        // Request code 100 is the value onActivityResult checks before passing the result to the
        // account view model.
        startActivityForResult(signInIntent, 100)
    }

    fun openBrowser(url: String) {
        try {
            startActivity(Intent(Intent.ACTION_VIEW, Uri.parse(url)))
        } catch (e: Exception) {
            showToast("Cant open the browser")
            e.printStackTrace()
        }
    }

    /**
     * Old observers are removed first so the two ad streams never have duplicate observers. If ads
     * are already loaded and visible, the streams stay unobserved after this call.
     */
    fun showAds() {
        Timber.tag("SA_ADS_LOADING").d("showAds MainActivity")
        activityViewModel.loadDefaultAds.removeObservers(this)
        activityViewModel.inHouseAds.removeObservers(this)
        if (!adsLoaded || !ad_parent.isShown) {
            activityViewModel.loadDefaultAds.observe(this, GoogleAdsObserver(this))
            activityViewModel.inHouseAds.observe(this, InHouseAdsObserver(this))
        }
    }

    fun showExternalLinkDialog(s: String?, openBrowser: () -> Unit) {
        // A null or blank message falls back to the text from the remote config.
        val message: String = if (s.isNullOrBlank())
            activityViewModel.getRemoteAppConfig().externalLinkMessage
        else s

        MaterialAlertDialogBuilder(this, R.style.MaterialAlertDialogTheme).apply {
            setTitle("External Link")
            setMessage(message)
            setPositiveButton(
                "OK"
            ) { _, _ ->
                openBrowser()
            }

            setNegativeButton("Cancel") { dialog, _ ->
                dialog.dismiss()
            }

        }.show()
    }

    fun showPremiumDialog() {
        MaterialAlertDialogBuilder(this, R.style.MaterialAlertDialogTheme).apply {
            setTitle("Premium content")
            setMessage("This is a premium content only premium users can access this.")
            setPositiveButton(
                "OK"
            ) { dialog, _ ->
                dialog.dismiss()
            }

            // When remote limits disable purchases, only a toast is shown and navigation is
            // skipped.
            setNeutralButton("Buy") { _, _ ->
                if (activityViewModel.getRemoteAppLimits().disablePurchase)
                    this@MainActivity.showToast(
                        "Sorry, the feature is temporarily unavailable"
                    )
                else
                    navController.navigate(R.id.purchaseSubscriptionFragment)
            }

        }.show()
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        if (requestCode == 100) {
            userAccountViewModel.saveUserForGoogleLoginRequest(data, resultCode)
        }
    }

    /**
     * Screens on the nav host's back stack are popped normally. At the root, exiting needs a
     * second press within 2500 ms. For example, a press at 10000 ms shows the toast, and a press
     * at 11500 ms satisfies 10000 + 2500 > 11500, so the activity exits.
     */
    override fun onBackPressed() {
        val navHostFragment =
            supportFragmentManager.findFragmentById(R.id.nav_host_fragment)
        val screenKeys = navHostFragment?.childFragmentManager
        if ((screenKeys?.backStackEntryCount ?: 0) != 0) {
            super.onBackPressed()
            return
        }
        if (lastBackPressTime + 2500 > System.currentTimeMillis()) {
            super.onBackPressed()
            return
        }
        Toast.makeText(baseContext, "Tap back again to exit", Toast.LENGTH_SHORT).show()
        lastBackPressTime = System.currentTimeMillis()
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        // The theme is set before super.onCreate so it applies before any view is inflated.
        setTheme(R.style.AppTheme)
        super.onCreate(savedInstanceState)
        // Color.parseColor throws on a malformed remote value, so any failure falls back to a
        // fixed color.
        try {
            val color: Int = Color.parseColor(
                activityViewModel.getRemoteAppTheme().windowBackground
            )
            window.decorView.setBackgroundColor(color)
        } catch (e: Exception) {
            val color: Int = Color.parseColor(
                "#2d2d2d"
            )
            window.decorView.setBackgroundColor(color)
        }

        // FLAG_SECURE makes the system treat the window content as secure, which blocks
        // screenshots and non-secure displays.
        window.setFlags(
            WindowManager.LayoutParams.FLAG_SECURE,
            WindowManager.LayoutParams.FLAG_SECURE
        )

        val pref = PreferenceManager.getDefaultSharedPreferences(this)
        // The intro is launched when this preference is false or missing. This activity still
        // continues its setup underneath it.
        val isFirstTime = pref.getBoolean("has_user_seen_app_intro", false)
        if (!isFirstTime) {
            startActivity(Intent(this, SpaceIntroActivity::class.java))
        }

        setContentView(R.layout.activity_main)
        // The ad container takes the banner's height and shows its loading dots until an ad arrives.
        ad_parent.post(LoadingAnimationTask(this))

        ad_view.post(
            RateAppTask(this)
        )


        // Created once and reused for every launch through seekTo(0). It is released in onDestroy.
        rocketPlayer = MediaPlayer.create(this, R.raw.rocket_launch)

        val bottomNavigationView = bottom_nav_view
        // A null tint list keeps the menu icons in their own drawable colors.
        bottomNavigationView.itemIconTintList = null
        navController.addOnDestinationChangedListener { _, destination, _ ->
            when (destination.id) {

                R.id.planetPagerFragment, R.id.photoViewFragment, R.id.weightCalculatorFragment,
                R.id.ageCalculatorFragment,
                R.id.quizStartFragment, R.id.quizFragment, R.id.quizResultFragment,
                R.id.highScoreFragment,
                R.id.randomFactsFragment,
                R.id.sleepTimerFragment,
                R.id.purchaseSubscriptionFragment, R.id.aboutUsFragment,
                R.id.myProfileFragment,
                R.id.melneViaFragment, R.id.dalraRoDetailsFragment -> {
                    if (bottomNavigationView.isShown) {
                        bottomNavigationView.visibility = View.GONE
                        if (!isLegacyDevice()) {
                            bottomNavigationView.startAnimation(bottomBarSlideDownAnimation)
                        }
                    }
                    // Defers the rocket sound; it plays on the next rocketLaunched emission, even if
                    // the player is still busy.
                    if (destination.id == R.id.planetPagerFragment) {
                        pendingRocketPlay = true
                    }

                }
                else -> {
                    if (!bottomNavigationView.isShown) {
                        bottomNavigationView.visibility = View.VISIBLE
                        if (!isLegacyDevice()) {
                            bottomNavigationView.startAnimation(bottomBarSlideUpAnimation)
                        }
                    }
                }
            }

            // The ad container is hidden only on the purchase screen. Elsewhere it is shown again
            // for non-premium users, and left hidden for premium users.
            when (destination.id) {
                R.id.purchaseSubscriptionFragment -> {
                    ad_parent.visibility = View.GONE
                }
                else -> {
                    if (!activityViewModel
                            .isPremiumUser() && !ad_parent.isShown
                    ) {

                        ad_parent.visibility = View.VISIBLE
                    }

                }
            }

            // The cast throws when the current destination is not a fragment destination; the
            // catch then skips logging this screen view.
            try {
                val bundle = Bundle()
                val destinationClassName =
                    (navController.currentDestination as FragmentNavigator.Destination)
                        .className
                bundle.putString(FirebaseAnalytics.Param.SCREEN_NAME, destination.label.toString())
                bundle.putString(FirebaseAnalytics.Param.SCREEN_CLASS, destinationClassName)
                FirebaseAnalytics.getInstance(this)
                    .logEvent(FirebaseAnalytics.Event.SCREEN_VIEW, bundle)
            } catch (e: Exception) {
            }

        }

        bottomNavigationView.setupWithNavController(navController)

        activityViewModel.rocketLaunched.observe(this, Observer {
            // Plays when the player is idle, or when entering the planet pager set
            // pendingRocketPlay.
            if (!rocketPlayer.isPlaying || pendingRocketPlay) {
                // VibrationEffect exists only from API 26. Older devices use the deprecated
                // duration-only call with the same 400 ms.
                if (Build.VERSION.SDK_INT >= 26) {
                    vibrator.vibrate(
                        VibrationEffect.createOneShot(
                            400,
                            VibrationEffect.DEFAULT_AMPLITUDE
                        )
                    )
                } else {
                    vibrator.vibrate(400)
                }
                // Immersive mode is reapplied 500 ms later, after the vibration and sound have
                // started.
                bottomNavigationView.postDelayed({
                    hideSystemUi()
                }, 500)
                rocketPlayer.seekTo(0)
                rocketPlayer.start()
                // Clears the flag so later rocketLaunched emissions do not restart the sound while it
                // is still playing.
                pendingRocketPlay = false
                // The launched planet opens in the pager (from home only).
                bottomNavigationView.post(OpenPlanetPagerTask(this))

            }
        })

        activityViewModel.mediaRequest.observe(
            this,
            Observer {
                // The request is dropped here if the item is premium and the user is not. In that
                // case the service is not started and the list flags do not change.
                it.getContentIfNotHandled()?.let { mediaRequestItem ->
                    if (!isPlayAllowed(
                            mediaRequestItem.astronomicalObjects
                        )
                    ) {
                        return@Observer
                    }
                    startService(
                        Intent(this, MediaPlayerService::class.java).also {
                            it.action = "com.pelvitec.soundsofplanetsandspace.mediaplayer.PLAY"
                            it.putExtra(
                                "com.pelvitec.soundsofplanetsandspace.mediaplayer.PLAY",
                                mediaRequestItem.astronomicalObjects.audioUrl
                            )
                            it.putExtra(
                                "com.pelvitec.soundsofplanetsandspace.mediaplayer.ACTION_ITEM_ID",
                                mediaRequestItem.astronomicalObjects.id
                            )

                        }
                    )
                    // update views with isPlaying
                    val currentList = activityViewModel.listOfObjects.value
                    // Moves the playing flag to the requested item. The requested position and the
                    // old playing index are sent so the adapter can redraw both. If the requested
                    // item was already the playing one, its position appears twice and it stays
                    // marked as playing.
                    currentList?.let {
                        val notifyItems = arrayListOf(mediaRequestItem.position)
                        val pausePosition = it.indexOfFirst { o ->
                            o.isPlaying
                        }
                        if (pausePosition != -1) {
                            it[pausePosition].isPlaying = false
                            notifyItems.add(pausePosition)
                        }
                        mediaRequestItem.astronomicalObjects.isPlaying = true
                        Timber.d("updateAdapter")
                        activityViewModel.adapterUpdateLive.value = Event(notifyItems)
                    }

                }
            }
        )

        quizViewModel.soundEffectStart.observe(this, Observer {
            val soundIntent = Intent(this, SoundEffectsService::class.java)
            // A null bundle means stop. Any other value starts the sound effects service with the
            // bundle's extras.
            if (it == null) {
                soundIntent.action = "SOUND_STOP"
            } else {
                soundIntent.action = "SOUND_START"
                soundIntent.putExtras(it)
            }
            startService(soundIntent)
        })

        quizViewModel.soundEffectStop.observe(this, Observer {
            val soundIntent = Intent(this, SoundEffectsService::class.java)
            soundIntent.action = "SOUND_STOP"
            soundIntent.putExtras(it)
            startService(soundIntent)
        })

        userAccountViewModel.loggedIn.observe(this, Observer {
            // A true value shows a dialog that leads to the profile screen. A false value starts
            // the sign-in flow directly.
            it.getContentIfNotHandled()?.let { loginRequired ->
                if (loginRequired) {
                    MaterialAlertDialogBuilder(this, R.style.MaterialAlertDialogTheme).apply {
                        setTitle("Login Required")
                        setMessage("You need to login to access this feature.")
                        setPositiveButton("Login", NavigateToProfileListener(this@MainActivity))
                        setNegativeButton("Cancel") { dialog, _ ->
                            dialog.dismiss()
                        }
                    }.show()
                } else {
                    startLogin()
                }
            }
        })

        activityViewModel.nextInHouseAdEvent.observe(this, Observer {
            it.getContentIfNotHandled()?.let {
                in_house_ad_vp?.let { pager ->
                    if (!pager.canScrollHorizontally(View.FOCUS_RIGHT)) {
                        pager.setCurrentItem(0, false)
                    } else {
                        pager.arrowScroll(View.FOCUS_RIGHT)
                    }
                    (pager.adapter as? InHouseAdPagerAdapter)?.let { adapter ->
                        val showDuration = adapter.ads[pager.currentItem].showDuration
                        activityViewModel.startInHouseAdTimer(showDuration)
                    }
                }
            }
        })

        //when internet is available or not, needs to call every time this value changed (unsubscribe in onDestroy method)
        val connectivity = NetworkConnectionLiveData(this)
        // Both branches leave immersive mode. Only a regained connection rechecks the auth state.
        connectivity.observe(this, Observer { isConnected ->
            if (isConnected) {//Internet Available
                Timber.e("Internet Available premium ${activityViewModel.isPremiumUser()} isAdLoaded $adsLoaded")
                userAccountViewModel.checkAuthState()
                showSystemUi()
            } else {//Not Available
                Timber.e("Internet Not Available premium ${activityViewModel.isPremiumUser()} isAdLoaded $adsLoaded")
                showSystemUi()
            }
        })
        connectivityObserver = connectivity

        // For a premium user the banner is destroyed and adsLoaded is cleared, so a later
        // non-premium event lets showAds subscribe to the ad streams again.
        activityViewModel.premiumUserEvent.observe(this, Observer {
            Timber.d("isPremiumUser")
            if (activityViewModel.isPremiumUser()) {
                ad_view.destroy()
                ad_parent.visibility = View.GONE
                adsLoaded = false
            } else {
                showAds()
            }
        })

        activityViewModel.premiumDialogEvent.observe(this, Observer {
            it.getContentIfNotHandled()?.let {
                showPremiumDialog()
            }
        })

        activityViewModel.openUrlEvent.observe(this, Observer {
            it.getContentIfNotHandled()?.let { url ->
                showExternalLinkDialog(null) {
                    openBrowser(url)
                }
            }
        })


        FirebaseDynamicLinks.getInstance()
            .getDynamicLink(intent)
            .addOnSuccessListener(this) { pendingDynamicLinkData ->
                // Get deep link from result (may be null if no link is found)
                var deepLink: Uri? = null
                if (pendingDynamicLinkData != null) {
                    deepLink = pendingDynamicLinkData.link
                }

                // Only a link with a planet query parameter produces an event. Other links are
                // ignored.
                deepLink?.let { u ->
                    val planetId = u.getQueryParameter("planet")

                    planetId?.let {
                        activityViewModel.openDetailScreen.value = Event(planetId)
                    }
                }
            }
            .addOnFailureListener(this) { e ->
                Timber.w("getDynamicLink:onFailure ${e.message}")
            }

        val action = this.intent.action
        // Intents carrying this action hold a deep link string, which is passed to the navigation
        // graph.
        if (action != null && (action == "OPEN_SCREEN_INTENT_ACTION")) {
            val deepLinkStr = this.intent.getStringExtra("OPEN_SCREEN_INTENT_DEEP_LINK_KEY")
            if (deepLinkStr != null) {
                navController.navigate(Uri.parse(deepLinkStr))
            }
        }

        // Every onCreate enqueues this work, but KEEP leaves an already scheduled instance
        // unchanged, so the 30-day initial delay is not restarted.
        WorkManager.getInstance(this).enqueueUniquePeriodicWork(
            "GlideCleanWorkerTag",
            ExistingPeriodicWorkPolicy.KEEP,
            PeriodicWorkRequestBuilder<GlideCleanWorker>(
                28,
                TimeUnit.DAYS,
                30,
                TimeUnit.DAYS
            ).setInitialDelay(30, TimeUnit.DAYS).build()
        )

        // Runs the pager task again two seconds after creation, on a handler bound to the main
        // thread.
        Handler().postDelayed(OpenPlanetPagerTask(this), 2_000L)
    }

    override fun onDestroy() {
        connectivityObserver?.removeObservers(this)
        connectivityObserver = null
        // Releases the native player. rocketLaunched can no longer emit to this activity after it
        // is destroyed.
        rocketPlayer.release()
        adTextAnimator = null
        super.onDestroy()
    }

    override fun onUserInteraction() {
        super.onUserInteraction()
        // Removing the pending runnable first means only the most recent interaction counts, so
        // the UI hides four seconds after the last touch.
        timeoutHandler.removeCallbacks(interactionTimeoutRunnable)
        timeoutHandler.postDelayed(
            interactionTimeoutRunnable,
            TimeUnit.SECONDS.toMillis(4)
        )
    }


    fun hideSystemUi() {
        // Delayed callbacks, such as the timeout and the 500 ms post after a launch, can run after
        // the activity is finishing. The guard skips those calls.
        if (isDestroyed || isFinishing) return
        // Enables regular immersive mode.
        // For "lean back" mode, remove SYSTEM_UI_FLAG_IMMERSIVE.
        // Or for "sticky immersive," replace it with SYSTEM_UI_FLAG_IMMERSIVE_STICKY
        window?.decorView?.systemUiVisibility = (
                View.SYSTEM_UI_FLAG_LAYOUT_HIDE_NAVIGATION
                        or View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN
                        or View.SYSTEM_UI_FLAG_HIDE_NAVIGATION // hide nav bar
                        or View.SYSTEM_UI_FLAG_FULLSCREEN // hide status bar
                        or View.SYSTEM_UI_FLAG_IMMERSIVE
                )
    }

    /**
     * Leaves immersive mode: the bars show again and the layout stays as it is.
     */
    private fun showSystemUi() {
        // The layout flags match those in hideSystemUi, so the content does not shift when the
        // bars appear.
        window?.decorView?.systemUiVisibility = (View.SYSTEM_UI_FLAG_LAYOUT_STABLE
                or View.SYSTEM_UI_FLAG_LAYOUT_HIDE_NAVIGATION
                or View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN)
    }

    override fun onWindowFocusChanged(hasFocus: Boolean) {
        super.onWindowFocusChanged(hasFocus)
        // Immersive mode is reapplied only when the window regains focus, for example after a
        // dialog closes.
        if (hasFocus) {
            hideSystemUi()
        }
    }


}
