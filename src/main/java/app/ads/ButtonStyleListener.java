/*
 * Styles the two buttons of an AppCompat alert dialog once it is shown, then wires them to the
 * name-entry click handler. Each button gets white text and a background drawable from the
 * supplied TypedValue. The positive button gets handler index 0 and the negative gets index 1.
 */
package app.ads;

import android.content.DialogInterface;
import android.util.TypedValue;
import android.widget.Button;

import com.pelvitec.soundsofplanetsandspace.ui.MainActivity;
import android.graphics.Color;

public final class ButtonStyleListener implements DialogInterface.OnShowListener {
    public final MainActivity activity;
    public final androidx.appcompat.app.AlertDialog alertDialog;
    public final TypedValue backgroundValue;


    public ButtonStyleListener(androidx.appcompat.app.AlertDialog alertDialog, TypedValue backgroundValue, MainActivity activity) {
        this.alertDialog = alertDialog;
        this.backgroundValue = backgroundValue;
        this.activity = activity;
    }

    @Override
    public final void onShow(DialogInterface dialogInterface) {
        // getButton returns null until the dialog has been shown, which is why this work waits for
        // onShow instead of running when the dialog is built.
        Button positiveButton = this.alertDialog.getButton(DialogInterface.BUTTON_POSITIVE);
        Button negativeButton = this.alertDialog.getButton(DialogInterface.BUTTON_NEGATIVE);
        positiveButton.setTextColor(Color.WHITE);
        negativeButton.setTextColor(Color.WHITE);
        TypedValue typedValue = this.backgroundValue;
        // Only resourceId is read, so backgroundValue must already be resolved to a drawable
        // resource, for example from a theme attribute.
        positiveButton.setBackgroundResource(typedValue.resourceId);
        typedValue = this.backgroundValue;
        negativeButton.setBackgroundResource(typedValue.resourceId);

        // Setting a listener directly on the button replaces the dialog's own button handling, so
        // the dialog no longer closes by itself and the handler decides when to dismiss.
        positiveButton.setOnClickListener(new NameDialogClickListener(0, this.alertDialog, this.activity));
        negativeButton.setOnClickListener(new NameDialogClickListener(1, this.alertDialog, this.activity));
    }
}
