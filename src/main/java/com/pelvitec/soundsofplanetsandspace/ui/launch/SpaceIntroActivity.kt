/*
 * Runs the first-launch intro as three built-in text slides followed by two custom fragment
 * slides, and drives an optional Google sign-in through the activity-scoped UserAccountViewModel.
 * A loggedIn event makes the activity launch the FirebaseUI sign-in screen with request code 100.
 * Its result returns through onActivityResult into saveUserForGoogleLoginRequest, and a later
 * accountSignedIn event ends the intro. Login errors are logged and shown as a toast, and the user
 * can still skip. Done, skip and successful sign-in each end in completeIntro, which stores a
 * preference flag and finishes the activity.
 */
package com.pelvitec.soundsofplanetsandspace.ui.launch

import android.content.Intent
import android.os.Bundle
import androidx.activity.viewModels
import androidx.core.content.ContextCompat
import androidx.fragment.app.Fragment
import androidx.lifecycle.Observer
import androidx.preference.PreferenceManager
import com.firebase.ui.auth.AuthUI
import com.github.appintro.AppIntroFragment
import com.github.appintro.AppIntroPageTransformerType
import com.pelvitec.soundsofplanetsandspace.R
import com.pelvitec.soundsofplanetsandspace.ui.UserAccountViewModel
import app.logging.AppLog
import app.glide.Event
import app.intro.BaseIntroActivity
import app.intro.LoginSlideFragment
import app.intro.SpaceSlideFragment
import unnamed.showToast

class SpaceIntroActivity : BaseIntroActivity() {

    /**
     * Created lazily on first access and scoped to this activity, so the same instance survives
     * configuration changes.
     */
    private val viewModel: UserAccountViewModel by viewModels()

    val userAccountViewModel: UserAccountViewModel
        get() {
            return viewModel
        }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // 100 matches the request code used in signIn. The result code is passed on unchanged,
        // including on cancel, so the view model decides what a failed or cancelled result means.
        if (requestCode == 100) {
            userAccountViewModel.saveUserForGoogleLoginRequest(data, resultCode)
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        // Make sure you don't call setContentView!

        // Call addSlide passing your Fragments.
        // You can use AppIntroFragment to use a pre-built fragment

        setImmersiveMode()

        // Turns on the library's vibration feedback, lasting 50 milliseconds each time.
        isVibrate = true
        vibrateDuration = 50L

        // Lets the library blend between slide background colors, which is why each
        // AppIntroFragment below is given its own background color.
        isColorTransitionsEnabled = true

        isWizardMode = true

        showStatusBar(true)

        setStatusBarColor(ContextCompat.getColor(this, R.color.colorStatusBar))

        // The three factors set how fast the title, image and description move as a page scrolls;
        // the negative image factor moves the image the opposite way.
        setTransformer(
            AppIntroPageTransformerType.Parallax(
                1.0,
                -1.5,
                2.0
            )
        )

        // The first description joins two string resources with a blank line between them.
        addSlide(
            AppIntroFragment.newInstance(
                getString(R.string.appintro_getting_started_title),
                "${getString(R.string.app_description)}\n\n${getString(R.string.appintro_getting_started_desc)}",
                R.drawable.ic_banner,
                ContextCompat.getColor(this, R.color.appintro_slide_0_background),  /*title*/
                ContextCompat.getColor(this, R.color.appintro_text_color),  /*description*/
                ContextCompat.getColor(this, R.color.appintro_text_color)
            )
        )


        addSlide(
            AppIntroFragment.newInstance(
                getString(R.string.appintro_getting_started_news),
                getString(R.string.appintro_getting_started_news_dec),
                R.drawable.ic_facts_outline,
                ContextCompat.getColor(this, R.color.appintro_slide_1_background),  /*title*/
                ContextCompat.getColor(this, R.color.appintro_text_color),  /*description*/
                ContextCompat.getColor(this, R.color.appintro_text_color)
            )
        )

        addSlide(
            AppIntroFragment.newInstance(
                getString(R.string.appintro_getting_started_photos),
                getString(R.string.appintro_getting_started_photos_dec),
                R.drawable.ic_photos_outline,
                ContextCompat.getColor(this, R.color.appintro_slide_2_background),  /*title*/
                ContextCompat.getColor(this, R.color.appintro_text_color),  /*description*/
                ContextCompat.getColor(this, R.color.appintro_text_color)
            )
        )

        // Slides appear in the order of the addSlide calls, so the login slide comes last.
        addSlide(SpaceSlideFragment())
        addSlide(LoginSlideFragment())

        // Both observers follow this activity's lifecycle and are removed on destroy. Kind 0
        // reacts to loggedIn by starting sign-in, and kind 1 reacts to accountSignedIn by
        // completing the intro.
        userAccountViewModel.loggedIn.observe(this,StateObserver(0, this))
        userAccountViewModel.accountSignedIn.observe(this,StateObserver(1, this))

        // Reads event.content without the handled check, so every delivery logs and shows the
        // toast, including the latest value replayed to a new observer after recreation.
        userAccountViewModel.loginError.observe(this, object : Observer<Event<String>> {
            override fun onChanged(event: Event<String>) {
                AppLog.FOREST.logMessage(null, "googleLoginRequestFailed msg = ${event.content}")
                this@SpaceIntroActivity.showToast("Unable to login. You may skip and login later.")
                setImmersiveMode()
            }
        })

    }


    /**
     * One observer class serves both events, chosen by kind. Target is cast to SpaceIntroActivity,
     * so it must be that activity. Any kind other than 0 or 1 throws on the first event.
     */
    class StateObserver(private val kind: Int, private val target: Any) :
        Observer<Event<Boolean>> {
        override fun onChanged(event: Event<Boolean>) {
            when (kind) {

                1 -> run{
                    // Skips events already handled, so a redelivered value after a
                    // configuration change does not repeat sign-in or completion.
                    if (event.getContentIfNotHandled() != null) {
                        (target as SpaceIntroActivity).completeIntro()
                    }
                    return
                }
                0 -> run {
                    if (event.getContentIfNotHandled() != null) {
                        (target as SpaceIntroActivity).signIn()
                    }
                    return
                }
                else -> throw NullPointerException()
            }
        }
    }

    /**
     * Offers only the Google provider, with the banner logo and the login theme. It launches with
     * request code 100 so that onActivityResult sends the result to the view model.
     */
    private fun signIn() {
        val providers: List<AuthUI.IdpConfig> =
            arrayListOf(AuthUI.IdpConfig.GoogleBuilder().build())
        val builder = AuthUI.getInstance().createSignInIntentBuilder()
        val intent: Intent =
            builder.setAvailableProviders(providers).apply {
                setLogo(R.drawable.ic_banner)
                setTheme(R.style.AppTheme_LoginUI)
            }.build()
        startActivityForResult(intent, 100)
    }


    /**
     * Done and skip both end the intro the same way, after the base class has handled the press.
     */
    override fun onDonePressed(currentFragment: Fragment?) {
        super.onDonePressed(currentFragment)
        completeIntro()
    }

    /**
     * Reapplied on every resume, because coming back from another screen such as the sign-in
     * activity can bring the system bars back.
     */
    override fun onResume() {
        super.onResume()
        setImmersiveMode()
    }

    override fun onSkipPressed(currentFragment: Fragment?) {
        super.onSkipPressed(currentFragment)
        completeIntro()
    }

    /**
     * apply updates the in-memory preferences at once and writes to disk in the background, so
     * finish does not wait on storage.
     */
    fun completeIntro() {
        val defaultPreferences = PreferenceManager.getDefaultSharedPreferences(this)
        val edit = defaultPreferences.edit()
        edit.putBoolean("has_user_seen_app_intro", true)
        edit.apply()
        finish()
    }

}
