/*
 * Handles both buttons of the name dialog, choosing its action by the index given at construction.
 * Index 0 validates the text in the name field. If it passes, it launches a user-name update in
 * the account view model's scope, dismisses the dialog and hides the keyboard. Index 1 only
 * dismisses and hides the keyboard. The dialog and activity are stored as Object and cast on each
 * click, so they must be an AppCompat AlertDialog and a MainActivity.
 */
package app.ads;

import android.view.View;

import com.google.android.material.textfield.TextInputEditText;
import com.pelvitec.soundsofplanetsandspace.R;
import com.pelvitec.soundsofplanetsandspace.ui.MainActivity;
import com.pelvitec.soundsofplanetsandspace.ui.UserAccountViewModel;

import app.misc.CoroutineUtils;

import unnamed.AndroidUtilsKt;

import java.util.regex.Pattern;
import androidx.lifecycle.ViewModelKt;

public final class NameDialogClickListener implements View.OnClickListener {
    public final int buttonIndex;
    public final Object dialog;
    public final Object activity;

    public NameDialogClickListener(int buttonIndex, Object dialog, Object activity) {
        this.buttonIndex = buttonIndex;
        this.dialog = dialog;
        this.activity = activity;

    }

    @Override
    public final void onClick(View v) {
        switch(buttonIndex) {
            case 0:
                String inputName = String.valueOf(((TextInputEditText) ((androidx.appcompat.app.AlertDialog) this.dialog).findViewById(R.id.name_et)).getText());
                // Accepts runs of letters and digits joined by a single space, underscore, dot or
                // hyphen, with no separator at either end. "a_b.c" passes, while "a__b", " ab",
                // "ab-" and the empty string all fail.
                Pattern pattern = Pattern.compile("^[a-zA-Z0-9]+(?:[ _.-][a-zA-Z0-9]+)*$");
                // On failure the dialog stays open, the field shows the error, and nothing is sent
                // to the view model.
                if (!pattern.matcher(inputName).matches()) {
                    TextInputEditText nameField = ((TextInputEditText)((androidx.appcompat.app.AlertDialog) this.dialog).findViewById(R.id.name_et));
                    String errorMessage = "Invalid Format";
                    nameField.setError(errorMessage);
                    return;
                } else {
                    UserAccountViewModel userAccountViewModel = (UserAccountViewModel) ((MainActivity) this.activity).userViewModel.getValue();

                    // The update runs in the view model's scope rather than the dialog's, so it
                    // keeps going after the dialog is dismissed on the next line.
                    CoroutineUtils.launch(ViewModelKt.getViewModelScope(userAccountViewModel), null, null, (kotlin.jvm.functions.Function2<kotlinx.coroutines.CoroutineScope, kotlin.coroutines.Continuation<? super kotlin.Unit>, Object>) (scope, continuation) -> new UpdateUserNameCoroutine(userAccountViewModel, inputName).run(continuation), 3, null);


                    ((androidx.appcompat.app.AlertDialog) this.dialog).dismiss();
                    MainActivity mainActivity = (MainActivity)this.activity;
                    AndroidUtilsKt.hideKeyboard(mainActivity);
                    break;
                }
            // Negative button: close without validating or saving anything.
            case 1:
                ((androidx.appcompat.app.AlertDialog) this.dialog).dismiss();
                AndroidUtilsKt.hideKeyboard((MainActivity)this.activity);
                break;
            default:
                throw ((RuntimeException) null);
        }

    }
}
