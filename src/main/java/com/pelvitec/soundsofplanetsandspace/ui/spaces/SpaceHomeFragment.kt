/*
 * Builds the app's home grid of tiles. Each tile's image is loaded through Glide with a center
 * crop and 4 dp rounded corners, and each tile gets a NavigationClickListener whose integer type
 * picks a navigation action, an alert dialog or a share intent. The remove-ads row is shown or
 * hidden by both a premium-user LiveData event and the remote purchase limit. A brief
 * black-to-white text pulse on the remove-ads button runs through a ValueAnimator kept in a field
 * so onDestroyView can cancel it. All navigation goes through the companion helper, which only
 * navigates while navigation_spaces is the current destination.
 */
package com.pelvitec.soundsofplanetsandspace.ui.spaces

import android.animation.ArgbEvaluator
import android.animation.ValueAnimator
import android.content.Intent
import android.graphics.Bitmap
import android.os.Bundle
import android.view.View
import android.widget.Button
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.RelativeLayout
import androidx.appcompat.widget.AppCompatButton
import androidx.core.content.ContextCompat
import androidx.fragment.app.activityViewModels
import androidx.fragment.app.viewModels
import androidx.navigation.fragment.NavHostFragment
import app.spaces.coroutines.BaseInjectedFragment
import app.spaces.coroutines.RateAppAction
import app.spaces.coroutines.SendFeedbackAction
import com.bumptech.glide.Glide
import com.bumptech.glide.load.MultiTransformation
import com.bumptech.glide.load.resource.bitmap.CenterCrop
import com.bumptech.glide.load.resource.bitmap.RoundedCorners
import com.bumptech.glide.request.RequestOptions
import com.pelvitec.soundsofplanetsandspace.R
import com.pelvitec.soundsofplanetsandspace.ui.MainActivityViewModel
import unnamed.activityDpToPx
import unnamed.showAlertDialog

class SpaceHomeFragment : BaseInjectedFragment(R.layout.fun_tools_fragment) {

    /**
     * Scoped to this fragment, so it lives as long as the fragment instance rather than its view.
     */
    private val spaceHomeViewModel by viewModels<SpaceHomeViewModel>()
    /**
     * Activity-scoped, so premium state and remote limits are shared with the hosting activity and
     * read by NavigationClickListener through this fragment.
     */
    val mainViewModel by activityViewModels<MainActivityViewModel>()

    /**
     * Stays null until the posted block on the remove-ads button runs, and stays null if the view
     * is destroyed before that block executes.
     */
    private var colorAnimator: ValueAnimator? = null

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Runs in onCreate rather than onViewCreated, so a view recreation, such as returning from
        // the back stack, does not request the question bank again.
        spaceHomeViewModel.updateQuizOfflineQuestionsBank()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // Each pair is an ImageView id and the drawable loaded into it, so a new tile needs an
        // entry here and a matching id in the layout, or findViewById returns null and Glide
        // fails.
        listOf(
                Pair(R.id.profile_iv, R.drawable.profile_img),
                Pair(R.id.space_club_iv, R.drawable.ic_space_club),
                Pair(R.id.weight_iv, R.drawable.ic_weight),
                Pair(R.id.age_iv, R.drawable.ic_age),

                Pair(R.id.quiz_iv, R.drawable.space_quize_img),
                Pair(R.id.facts_iv, R.drawable.ic_fun_facts),
                Pair(R.id.sleep_iv, R.drawable.sleep_tool_img),

                Pair(R.id.rate_iv, R.drawable.rate_img),
                Pair(R.id.share_iv, R.drawable.share_img),
                Pair(R.id.sugg_iv, R.drawable.suggesion_img),
                Pair(R.id.about_iv, R.drawable.ic_about)
        ).forEach {
            // The 4 dp radius is converted to pixels with the activity's density, and it is
            // applied after CenterCrop so the corners round the cropped bitmap.
            Glide.with(requireContext()).load(it.second).apply(RequestOptions().transform(
                MultiTransformation<Bitmap>(
                    CenterCrop(),
                    RoundedCorners(activityDpToPx(4, requireActivity())))))
                .into(requireView().findViewById<ImageView>(it.first))
        }

        // These type numbers must match the branches of NavigationClickListener.onClick: 0 to 11
        // are each used once here, and any other value reaches the else branch and throws.
        requireView().findViewById<FrameLayout>(R.id.profile_fl).setOnClickListener(NavigationClickListener(3, this))
        requireView().findViewById<FrameLayout>(R.id.weight_cal_fl).setOnClickListener(NavigationClickListener(4, this))
        requireView().findViewById<FrameLayout>(R.id.age_cal_fl).setOnClickListener(NavigationClickListener(5, this))
        requireView().findViewById<FrameLayout>(R.id.quiz_fl).setOnClickListener(NavigationClickListener(6, this))
        requireView().findViewById<FrameLayout>(R.id.sleep_fl).setOnClickListener(NavigationClickListener(7, this))
        requireView().findViewById<FrameLayout>(R.id.facts_fl).setOnClickListener(NavigationClickListener(8, this))
        requireView().findViewById<FrameLayout>(R.id.share_fl).setOnClickListener(NavigationClickListener(9, this))
        requireView().findViewById<FrameLayout>(R.id.rate_fl).setOnClickListener(NavigationClickListener(10, this))
        requireView().findViewById<FrameLayout>(R.id.sugg_fl).setOnClickListener(NavigationClickListener(11, this))
        requireView().findViewById<FrameLayout>(R.id.about_fl).setOnClickListener(NavigationClickListener(0, this))

        requireView().findViewById<AppCompatButton>(R.id.remove_ads_tv).setOnClickListener(NavigationClickListener(1, this))
        requireView().findViewById<FrameLayout>(R.id.space_club_fl).setOnClickListener(NavigationClickListener(2, this))

        // The event content is cast to Boolean, so any other payload type throws
        // ClassCastException. True hides the remove-ads row and false shows it.
        mainViewModel.premiumUserEvent.observe(viewLifecycleOwner) { event ->
            val playing = event.content as Boolean
            if (playing) {
                requireView().findViewById<RelativeLayout>(R.id.remove_ad_rl).visibility = View.GONE
            } else {
                requireView().findViewById<RelativeLayout>(R.id.remove_ad_rl).visibility = View.VISIBLE
            }
        }

        // Attach the color animation to the button
        requireView().findViewById<AppCompatButton>(R.id.remove_ads_tv).post {
            // Define colors
            val colorFrom = ContextCompat.getColor(requireActivity(), R.color.black)
            // Black is the start color and white the end color that ArgbEvaluator interpolates
            // between.
            val colorTo = ContextCompat.getColor(requireActivity(), R.color.white)

            // Create ValueAnimator to change between colors
            colorAnimator = ValueAnimator.ofObject(ArgbEvaluator(), colorFrom, colorTo).apply {
                addUpdateListener(TextColorUpdateListener(this@SpaceHomeFragment))
                duration = 600 // Duration for each transition (ms)
                repeatMode = ValueAnimator.REVERSE // Reverse color after each transition
                // With REVERSE and a repeatCount of 2 there are three passes of 600 ms each, black
                // to white, white to black, then black to white, which lasts 1800 ms in total and
                // leaves the text white.
                repeatCount = 2 // Repeat the animation
            }

            // Start the animation
            colorAnimator?.start()
        }

        // This runs immediately during onViewCreated. The LiveData observer above only delivers
        // once the view lifecycle is started, so a premium event can change this visibility again
        // afterwards.
        if (mainViewModel.getRemoteAppLimits().disablePurchase) {
            requireView().findViewById<RelativeLayout>(R.id.remove_ad_rl).visibility = View.GONE
        } else {
            requireView().findViewById<RelativeLayout>(R.id.remove_ad_rl).visibility = View.VISIBLE
        }
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // Cancelling stops further update callbacks once the view is gone. TextColorUpdateListener
        // also reads the view nullably in case an update arrives after this point.
        colorAnimator?.cancel()
    }

    override fun onResume() {
        super.onResume()

    }

    companion object {
        const val ZERO = 0

        // Navigates only while the spaces destination is the current one
        fun navigateToAction(fragment: SpaceHomeFragment, actionId: Int) {
            val navController = NavHostFragment.findNavController(fragment)
            // If currentDestination is null or is another screen, for example after a fast second
            // tap that already navigated away, the call does nothing and no navigation exception
            // is thrown.
            if (navController.currentDestination?.id == R.id.navigation_spaces) {
                val navController = NavHostFragment.findNavController(fragment)
                navController.navigate(actionId, null)
            }
        }
    }

    class NavigationClickListener(private val type: Int, private val fragment: SpaceHomeFragment) : View.OnClickListener {
        override fun onClick(v: View?) {
            when (type) {
                0 -> navigateToAction(fragment, R.id.action_navigation_tools_to_aboutUsFragment)
                1 -> navigateToAction(fragment, R.id.action_navigation_tools_to_purchaseSubscriptionFragment)
                2 -> navigateToAction(fragment, R.id.action_navigation_spaces_to_melneViaFragment)
                3 -> navigateToAction(fragment, R.id.action_navigation_tools_to_myProfileFragment)
                4 -> navigateToAction(fragment, R.id.action_navigation_tools_to_weightCalculatorFragment)
                5 -> navigateToAction(fragment, R.id.action_navigation_tools_to_ageCalculatorFragment)
                // The quiz is gated by a remote limit. When it is disabled, the remote config
                // message is shown in a dialog titled Space Quiz with only an Ok button and no
                // callback.
                6 -> if (!fragment.mainViewModel.getRemoteAppLimits().disableQuiz) {
                    navigateToAction(fragment, R.id.action_navigation_tools_to_quizStartFragment)
                } else {
                    val msg = fragment.mainViewModel.getRemoteAppConfig().disableQuizMessage
                    fragment.requireActivity().showAlertDialog(msg, "Space Quiz", null, "Ok", null)
                }
                7 -> navigateToAction(fragment, R.id.action_navigation_tools_to_sleepTimerFragment)
                // The facts screen follows the same remote gate and dialog pattern as the quiz.
                8 -> if (!fragment.mainViewModel.getRemoteAppLimits().disableFacts) {
                    navigateToAction(fragment, R.id.action_navigation_tools_to_randomFactsFragment)
                } else {
                    val msg = fragment.mainViewModel.getRemoteAppConfig().disableFactsMessage
                    fragment.requireActivity().showAlertDialog(msg, "Random Facts", null, "Ok", null)
                }
                9 -> {
                    // A plain-text ACTION_SEND intent is started directly without a chooser. The
                    // share text embeds the app name and a store link built from the activity's
                    // package name.
                    val sharingIntent = Intent(Intent.ACTION_SEND)
                    sharingIntent.putExtra(Intent.EXTRA_TEXT, "Hey, check out " + fragment.getString(R.string.app_name) + " at: https://play.google.com/store/apps/details?id=" + fragment.requireActivity().packageName + " and indulge yourself in space sounds, facts, quiz and much more!")
                    sharingIntent.setType("text/plain")
                    fragment.startActivity(sharingIntent)
                }
                // RateAppAction is only invoked through the dialog callback, so the store opens
                // only after the user confirms.
                10 -> fragment.requireActivity().showAlertDialog("Are you sure you want to open Play Store to rate us?", "Rate Us", RateAppAction(fragment)::invoke, "Yes", "No")
                // The feedback action follows the same pattern: SendFeedbackAction runs only after
                // the user confirms in the dialog.
                11 -> fragment.requireActivity().showAlertDialog("Are you sure you want to open an email app to send us suggestions?", "Send Suggestions", SendFeedbackAction(fragment)::invoke, "Yes", "No")
                else -> throw NullPointerException()
            }
        }
    }

    /**
     * The button is looked up again on every animation frame through fragment.view, so no
     * reference to the view outlives it.
     */
    private class TextColorUpdateListener(private val fragment: SpaceHomeFragment) : ValueAnimator.AnimatorUpdateListener {
        override fun onAnimationUpdate(animation: ValueAnimator) {
            val textView = fragment.view?.findViewById<Button>(R.id.remove_ads_tv)
            // The cast matches the Int colors produced by ArgbEvaluator, and the safe call skips
            // frames that arrive after the view is destroyed.
            textView?.setTextColor(animation.animatedValue as Int)
        }
    }
}
