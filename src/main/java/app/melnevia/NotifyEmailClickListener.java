/*
 * Click handler that reads the current text of email_et and passes it to the club view model's
 * validateAndSaveEmail.
 */
package app.melnevia;

import android.view.View;

import com.google.android.material.textfield.TextInputEditText;
import com.pelvitec.soundsofplanetsandspace.R;
import com.pelvitec.soundsofplanetsandspace.ui.spaces.club.MelneViaFragment;
import com.pelvitec.soundsofplanetsandspace.ui.spaces.club.MelneViaViewModel;

public final class NotifyEmailClickListener implements View.OnClickListener {
    public final MelneViaFragment fragment;

    public NotifyEmailClickListener(MelneViaFragment fragment) {
        this.fragment = fragment;
    }

    public final void onClick(View it) {
        MelneViaViewModel clubViewModel = fragment.getClubViewModel();
        View root = this.fragment.getView();
        // String.valueOf turns a null getText result into the string "null". The fragment's root
        // view must exist and contain email_et, or the call on the cast result throws.
        clubViewModel.validateAndSaveEmail(String.valueOf(((TextInputEditText)(root == null ? null : root.findViewById(R.id.email_et))).getText()));
    }

}
