/*
 * Shows the profile screen in its signed-in or guest form and reacts to account events from the
 * activity-wide UserAccountViewModel. Each observer takes getContentIfNotHandled and returns on
 * null, so it acts only on events whose content is still pending. The event observers hide the
 * spinner. After sign-in or sign-out they call showUserState, which sets every view's visibility
 * from isNotAnonymous. When signed in, it also requests an ID token whose success
 * PremiumStatusListener handles. Name and e-mail come from MyProfileViewModel's profile, which is
 * refreshed after sign-in and after a saved name change.
 */
package com.pelvitec.soundsofplanetsandspace.ui.spaces.profile

import android.os.Bundle
import android.view.View
import android.widget.ImageView
import android.widget.ProgressBar
import android.widget.TextView
import androidx.fragment.app.activityViewModels
import androidx.fragment.app.viewModels
import androidx.lifecycle.Observer
import app.profile.PopBackStackRunnable
import app.profile.ManageSubscriptionClickListener
import app.profile.MyProfileFragmentBase
import app.profile.PremiumStatusListener
import com.google.android.gms.common.SignInButton
import com.google.android.material.button.MaterialButton
import com.pelvitec.soundsofplanetsandspace.R
import com.pelvitec.soundsofplanetsandspace.ui.UserAccountViewModel
import unnamed.ProfileClickListener
import unnamed.getCurrentUser
import unnamed.isNotAnonymous
import unnamed.showToast

/**
 * The profile screen. A signed-in user sees the name (editable), the e-mail, sign out and the
 * premium status / manage-subscription button; a guest sees the Google sign-in button.
 * AUTO_EXIT: go back once the user has signed in. HIDE_ACTION_BUTTONS: no name, sign-out or
 * subscription buttons (used by the screens that need a login).
 */
class MyProfileFragment : MyProfileFragmentBase(R.layout.fragment_my_profile) {

    private val myProfileViewModel by viewModels<MyProfileViewModel>()
    /**
     * Activity-scoped, so this screen sees the same login, sign-out and name events that
     * MainActivity handles.
     */
    val userAccountViewModel by activityViewModels<UserAccountViewModel>()

    /**
     * Read from the arguments on each access; missing arguments or a missing key mean false, as
     * for hideActionButtons.
     */
    private val autoExit: Boolean
        get() = arguments?.getBoolean("AUTO_EXIT") ?: false

    private val hideActionButtons: Boolean
        get() = arguments?.getBoolean("HIDE_ACTION_BUTTONS") ?: false

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // One listener class serves both buttons; the integer, 0 here and 1 for the sign-out
        // button, selects which action it performs.
        view.findViewById<MaterialButton>(R.id.edit_name_btn).setOnClickListener(ProfileClickListener(0, this))
        view.findViewById<ImageView>(R.id.logout_btn).setOnClickListener(ProfileClickListener(1, this))
        view.findViewById<MaterialButton>(R.id.manage_bt).setOnClickListener(ManageSubscriptionClickListener(this))
        view.findViewById<SignInButton>(R.id.login_btn).setOnClickListener {
            // MainActivity starts the Google sign-in on a false login request.
            userAccountViewModel.postLoggedIn(false)
        }

        myProfileViewModel.profile.observe(viewLifecycleOwner, Observer { profile ->
            val user = getCurrentUser()
            // The stored profile's fields win; the auth user's name and e-mail fill in when the
            // profile is null or lacks them, and an empty string when neither has a value.
            requireView().findViewById<TextView>(R.id.name_tv).text = profile?.name ?: user?.displayName ?: ""
            requireView().findViewById<TextView>(R.id.email_tv).text = profile?.emailPhone ?: user?.email ?: ""
        })

        // The signed-in state: a Google login has been saved.
        userAccountViewModel.accountSignedIn.observe(viewLifecycleOwner, Observer {
            // Only the event's presence matters here, not its content.
            it.getContentIfNotHandled() ?: return@Observer
            setLoading(false)
            showUserState()
            myProfileViewModel.refresh()
            // Only a non-anonymous account leaves the screen. The pop is posted so that it runs
            // after this observer returns rather than during LiveData dispatch.
            if (autoExit && isNotAnonymous()) {
                view.post(PopBackStackRunnable(this))
            }
        })

        userAccountViewModel.loginError.observe(viewLifecycleOwner, Observer {
            val message = it.getContentIfNotHandled() ?: return@Observer
            setLoading(false)
            requireContext().showToast(message)
        })

        // Sign out finished.
        userAccountViewModel.signOutDone.observe(viewLifecycleOwner, Observer {
            it.getContentIfNotHandled() ?: return@Observer
            setLoading(false)
            // The sign-out button is re-enabled both when sign-out finishes and, in the next
            // observer, when it is canceled or fails.
            requireView().findViewById<ImageView>(R.id.logout_btn).isEnabled = true
            showUserState()
        })

        // Sign out canceled or failed.
        userAccountViewModel.messageData.observe(viewLifecycleOwner, Observer {
            val message = it.getContentIfNotHandled() ?: return@Observer
            setLoading(false)
            requireView().findViewById<ImageView>(R.id.logout_btn).isEnabled = true
            requireContext().showToast(message)
        })

        // Name update: true while saving, false when saved, or the error message.
        userAccountViewModel.nameUpdateState.observe(viewLifecycleOwner, Observer {
            // The content is not typed as Boolean. true and false are the saving states, and any
            // other value, for example an error string, falls to else and is shown as a toast.
            when (val state = it.getContentIfNotHandled() ?: return@Observer) {
                true -> setLoading(true)
                false -> {
                    setLoading(false)
                    myProfileViewModel.refresh()
                }
                else -> {
                    setLoading(false)
                    requireContext().showToast(state.toString())
                }
            }
        })

        // Sets the starting visibility before any account event arrives.
        showUserState()
    }

    private fun showUserState() {
        // Observers may call this when no view exists; it then does nothing.
        val root = view ?: return
        val signedIn = isNotAnonymous()
        // HIDE_ACTION_BUTTONS hides only the three account actions. For example, when signed in
        // with the flag set, the name and e-mail stay visible while sign-out, edit and manage are
        // gone.
        val actionsVisibility = if (signedIn && !hideActionButtons) View.VISIBLE else View.GONE
        root.findViewById<ImageView>(R.id.logout_btn).visibility = actionsVisibility
        root.findViewById<MaterialButton>(R.id.edit_name_btn).visibility = actionsVisibility
        root.findViewById<MaterialButton>(R.id.manage_bt).visibility = actionsVisibility
        root.findViewById<TextView>(R.id.name_tv).visibility = if (signedIn) View.VISIBLE else View.GONE
        root.findViewById<TextView>(R.id.email_tv).visibility = if (signedIn) View.VISIBLE else View.GONE
        root.findViewById<TextView>(R.id.login_message_tv).visibility = if (signedIn) View.GONE else View.VISIBLE
        root.findViewById<SignInButton>(R.id.login_btn).visibility = if (signedIn) View.GONE else View.VISIBLE
        if (signedIn) {
            // true forces Firebase to fetch a new token instead of a cached one; only success has
            // a listener, so a failed request changes nothing here.
            getCurrentUser()?.getIdToken(true)?.addOnSuccessListener(PremiumStatusListener(this))
        }
    }

    /**
     * A fragment without a view, before creation or after destruction, makes this a no-op.
     */
    fun setLoading(loading: Boolean) {
        view?.findViewById<ProgressBar>(R.id.progress_bar)?.visibility =
            if (loading) View.VISIBLE else View.GONE
    }
}
