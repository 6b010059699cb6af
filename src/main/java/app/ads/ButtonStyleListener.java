package app.ads;

import android.content.DialogInterface;
import android.util.TypedValue;
import android.widget.Button;

import com.pelvitec.soundsofplanetsandspace.ui.MainActivity;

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
        // Minus one and minus two are the positive and negative button ids of the dialog.
        Button positiveButton = this.alertDialog.getButton(-1);
        Button negativeButton = this.alertDialog.getButton(-2);
        // Text colour minus one is opaque white as a packed ARGB int.
        positiveButton.setTextColor(-1);
        negativeButton.setTextColor(-1);
        TypedValue typedValue = this.backgroundValue;
        positiveButton.setBackgroundResource(typedValue.resourceId);
        typedValue = this.backgroundValue;
        negativeButton.setBackgroundResource(typedValue.resourceId);

        // Replaces the default click handling, so the dialog closes only when the listener
        // dismisses it; index 0 saves, 1 cancels.
        positiveButton.setOnClickListener(new NameDialogClickListener(0, this.alertDialog, this.activity));
        negativeButton.setOnClickListener(new NameDialogClickListener(1, this.alertDialog, this.activity));
    }
}
