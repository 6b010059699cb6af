/*
 * Shows the club invitation screen: an email form whose submission goes through MelneViaViewModel,
 * and a subscribed view that replaces the form once an email is saved or already stored. The club
 * view model is scoped to this fragment and the main view model to the host activity, and neither
 * exists until its getter is first called. Remote config supplies the description texts, and the
 * remote limits decide whether the form is offered: with club invites disabled, only the message
 * and back button stay visible.
 */
package com.pelvitec.soundsofplanetsandspace.ui.spaces.club;

import android.graphics.Color;
import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;
import androidx.emoji.widget.EmojiTextView;

import app.melnevia.ShowEmailFormListener;
import app.melnevia.MelneViaFragmentBase;

import com.google.android.material.button.MaterialButton;
import com.pelvitec.soundsofplanetsandspace.R;
import com.pelvitec.soundsofplanetsandspace.ui.MainActivityViewModel;

import androidx.core.content.ContextCompat;

import kotlin.text.StringsKt;
import androidx.fragment.app.FragmentViewModelLazyKt;
import kotlin.Lazy;
import kotlin.jvm.internal.Reflection;

public final class MelneViaFragment extends MelneViaFragmentBase {
    public static final int DEFAULT_VALUE = 0;
    public final Lazy mainViewModel;
    public final Lazy clubViewModel;

    public MelneViaFragment() {
        super(R.layout.space_club_fragment);
        FragmentSupplier fragmentSupplier = new FragmentSupplier(this);
        // The store comes from FragmentSupplier through index 1, so this view model lives as long
        // as this fragment. No factory is given, so the fragment's default one is used.
        this.clubViewModel = FragmentViewModelLazyKt.createViewModelLazy(this, Reflection.getOrCreateKotlinClass(MelneViaViewModel.class), new ViewModelStoreSupplier(1, fragmentSupplier), null);
        // Index 0 takes the activity's store and DefaultFactorySupplier the activity's factory, so
        // other fragments of the same activity get the same instance. Nothing is created until the
        // first getValue, which is why the constructor can run before the fragment is attached.
        this.mainViewModel = FragmentViewModelLazyKt.createViewModelLazy(this, Reflection.getOrCreateKotlinClass(MainActivityViewModel.class), new ViewModelStoreSupplier(0, this), new DefaultFactorySupplier(this));
    }

    public static final void showSubscribed ( MelneViaFragment fragment, String email ) {
        String message = " "+fragment.getString(R.string.club_subscription_success_start_emoji)+" "+email+" "+fragment.getString(R.string.club_subscription_success_end_emoji);
        ((EmojiTextView)fragment.getView().findViewById(R.id.email_tv)).setText(message);
        // The subscribers' description replaces the default one only when remote config has a
        // non-blank value.
        if(!StringsKt.isBlank(fragment.getMainViewModel().getRemoteAppConfig().getClubInvitationDescriptionSubscribers()))
            ((TextView)fragment.getView().findViewById(R.id.club_description)).setText(fragment.getMainViewModel().getRemoteAppConfig().getClubInvitationDescriptionSubscribers());
        // With invites enabled, the notify button becomes Edit Email and its new listener gets the
        // current email; otherwise the input and button are hidden.
        if(fragment.getMainViewModel().getRemoteAppLimits().getEnableClubInvite()) {
            fragment.getView().findViewById(R.id.email_ti).setVisibility(View.GONE);
            fragment.getView().findViewById(R.id.email_tv).setVisibility(View.VISIBLE);
            ((MaterialButton)fragment.getView().findViewById(R.id.back_bt)).setText("Back");
            ((MaterialButton)fragment.getView().findViewById(R.id.notify_me_btn)).setText("Edit Email");
            ((MaterialButton)fragment.getView().findViewById(R.id.notify_me_btn)).setOnClickListener(new ShowEmailFormListener(fragment,email));
            ((MaterialButton)fragment.getView().findViewById(R.id.notify_me_btn)).setStrokeColor(ContextCompat.getColorStateList(fragment.requireContext(),R.color.dark_gray));
            ((MaterialButton)fragment.getView().findViewById(R.id.back_bt)).setStrokeColor(ContextCompat.getColorStateList(fragment.requireContext(),R.color.dark_gray));
        }
        else {
            // Passing null keeps the subscribed message already written to email_tv above.
            fragment.showInviteMessage( null);
        }
    }

    public final MainActivityViewModel getMainViewModel () {
        return (MainActivityViewModel)this.mainViewModel.getValue();
    }

    public final MelneViaViewModel getClubViewModel() {
        return (MelneViaViewModel)this.clubViewModel.getValue();
    }

    /**
     * Hides the email input and notify button and shows email_tv; a null message leaves its
     * current text.
     */
    public final void showInviteMessage(String message) {
        this.getView().findViewById(R.id.email_ti).setVisibility(View.GONE);
        this.getView().findViewById(R.id.notify_me_btn).setVisibility(View.GONE);
        this.getView().findViewById(R.id.email_tv).setVisibility(View.VISIBLE);
        if(message != null) {
            ((EmojiTextView)this.getView().findViewById(R.id.email_tv)).setText(message);
        }
        ((MaterialButton)this.getView().findViewById(R.id.back_bt)).setText("Back");
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        ((TextView)this.getView().findViewById(R.id.club_description)).setText(this.getMainViewModel().getRemoteAppConfig().getClubInvitationDescription());
        // The view lifecycle owner stops these observers with the view, so a recreated view does
        // not collect duplicates.
        this.getClubViewModel().error.observe(this.getViewLifecycleOwner(), new ClubObserver(0, this));
        this.getClubViewModel().savedEmail.observe(this.getViewLifecycleOwner(), new ClubObserver(1, this));
        // A non-blank stored email switches straight to the subscribed view once the view is
        // started.
        this.getClubViewModel().clubSubscriptionEmail.observe(this.getViewLifecycleOwner(), new ClubObserver(2, this));
        ((MaterialButton)this.getView().findViewById(R.id.back_bt)).setOnClickListener((View.OnClickListener)(new ClubClickListener(0, this)));
        ((MaterialButton)this.getView().findViewById(R.id.notify_me_btn)).setOnClickListener((View.OnClickListener)(new ClubClickListener(1, this)));
        try {
            ((Toolbar)this.getView().findViewById(R.id.toolbar)).setBackgroundColor(Color.parseColor(this.getMainViewModel().getRemoteAppTheme().getAppBarColor()));
        } catch (Exception e) {
            // An unparsable app bar color leaves the toolbar as it is.
        }

        // Runs after the listeners are set, so with invites disabled the form is hidden but back
        // still navigates up.
        if(!this.getMainViewModel().getRemoteAppLimits().getEnableClubInvite()) {
            showInviteMessage(null);
        }

    }
}
