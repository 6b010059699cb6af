/*
 * Receives the club view model's LiveData values for MelneViaFragment, and the index picks how
 * each value is used: 0 shows an error on the email input, 1 shows the subscribed view for a
 * saved-email event, and 2 does the same for a stored email that is not blank.
 */
package com.pelvitec.soundsofplanetsandspace.ui.spaces.club;

import com.google.android.material.textfield.TextInputLayout;
import com.pelvitec.soundsofplanetsandspace.R;

import androidx.fragment.app.FragmentActivity;
import app.glide.Event;
import androidx.lifecycle.Observer;

import unnamed.AndroidUtilsKt;

import kotlin.text.StringsKt;

public final class ClubObserver implements Observer {
    public final int index;
    public final Object target;

    @Override
    public final void onChanged(Object value) {
        // Only indexes 0 to 2 are handled, and the index must match the LiveData the observer is
        // registered on, or the cast fails.
        switch(this.index) {
            case 0:
                // A null value clears the input's error, since setError(null) removes it.
                String error = (String)value;
                ((TextInputLayout)((MelneViaFragment)this.target).getView().findViewById(R.id.email_ti)).setError(error);
                break;
            // Each emitted saved email switches to the subscribed view; the thank-you toast shows
            // once per submit, not again when a new view is given the same email.
            case 1:
                Event savedEmail = (Event)value;
                MelneViaFragment fragment = (MelneViaFragment)this.target;
                MelneViaFragment.showSubscribed( fragment, (String)savedEmail.content);
                final FragmentActivity requireActivity = ((MelneViaFragment)this.target).requireActivity();
                if (savedEmail.getContentIfNotHandled() != null)
                    AndroidUtilsKt.showToast( requireActivity,"Thanks for your interest. We will notify you as soon as the feature is ready.", 0 );
                break;
            case 2:
                String email = (String)value;
                // A blank or whitespace-only email leaves the form as it is.
                if(!StringsKt.isBlank(email)) {
                    MelneViaFragment.showSubscribed( (MelneViaFragment)this.target, email);
                }
                break;
            default:
                throw null;
        }

    }

    public ClubObserver(int index, Object target) {
        this.index = index;
        this.target = target;
    }
}
