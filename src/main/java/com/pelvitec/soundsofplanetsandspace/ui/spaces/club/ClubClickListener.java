/*
 * Handles button clicks for MelneViaFragment, choosing the action by the index it was built with:
 * 0 navigates up, and 1 hands the email field's text to the club view model for validation and
 * saving.
 */
package com.pelvitec.soundsofplanetsandspace.ui.spaces.club;

import android.view.View;

import com.google.android.material.textfield.TextInputEditText;
import com.pelvitec.soundsofplanetsandspace.R;
import androidx.navigation.fragment.NavHostFragment;


public final class ClubClickListener implements View.OnClickListener {
    public final int index;
    public final Object target;

    @Override
    public final void onClick(View view) {
        // Only indexes 0 and 1 are handled, and target must be a MelneViaFragment.
        switch(this.index) {
            case 0:
                NavHostFragment.findNavController((MelneViaFragment)this.target).navigateUp();
                break;
            case 1:
                MelneViaFragment fragment = (MelneViaFragment)this.target;
                // Reads the class constant; the value is not used.
                int defaultValue = MelneViaFragment.DEFAULT_VALUE;
                MelneViaViewModel model = fragment.getClubViewModel();
                // Reads the field through the fragment's current view, so the click must arrive
                // while that view exists.
                model.validateAndSaveEmail(String.valueOf(((TextInputEditText)((MelneViaFragment)this.target).getView().findViewById(R.id.email_et)).getText()));
                break;
            default:
                throw null;
        }

    }

    public ClubClickListener(int index, Object target) {
        this.index = index;
        this.target = target;
    }
}
