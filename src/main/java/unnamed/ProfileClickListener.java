/*
 * Handles clicks on the profile screen by kind. Kind 0 opens a name entry dialog whose buttons are
 * styled once it is shown. Kind 1 asks the user to confirm logout through the shared alert helper,
 * using LogoutAction. Both kinds get the hosting activity from the fragment at click time.
 */
package unnamed;

import android.util.TypedValue;
import android.view.View;


import com.pelvitec.soundsofplanetsandspace.R;
import com.pelvitec.soundsofplanetsandspace.ui.MainActivity;
import com.pelvitec.soundsofplanetsandspace.ui.spaces.profile.MyProfileFragment;

import app.ads.ButtonStyleListener;
import app.ads.NoOpDialogListener;
import app.profile.LogoutAction;

import androidx.appcompat.app.AlertDialog;
import androidx.fragment.app.FragmentActivity;

import kotlin.jvm.internal.Intrinsics;

import java.util.Objects;

public final class ProfileClickListener implements View.OnClickListener {

    @Override
    public final void onClick(View v) {
        switch (this.kind) {
            case 0:
                // The cast expects the host to be MainActivity; any other activity throws
                // ClassCastException here.
                MainActivity activity = (MainActivity) ((MyProfileFragment) this.fragment).requireActivity();
                Objects.requireNonNull(activity);
                TypedValue outValue = new TypedValue();
                // Resolves the theme's selectableItemBackground into outValue, and passing true
                // follows references so outValue holds the final resolved value.
                activity.getTheme().resolveAttribute(android.R.attr.selectableItemBackground, outValue, true);
                AlertDialog.Builder dialog = new AlertDialog.Builder(activity, R.style.NamePickDialogStyle);
                dialog.setTitle("Enter your name");
                // These rules are only text shown to the user; nothing in this listener checks the
                // entered name.
                dialog.setMessage("1. Min 2 and max 28 characters\n" +
                        "2. Valid characters: a-z, A-Z, 0-9, points, spaces, dashes and underscores");
                dialog.setView(R.layout.dialog_name);
                dialog.setPositiveButton("Save", null);
                NoOpDialogListener cancelListener = NoOpDialogListener.INSTANCE;
                dialog.setNegativeButton("Cancel", cancelListener);
                AlertDialog from = dialog.create();
                // The show listener is attached before show(), so ButtonStyleListener gets the
                // created dialog, the resolved background and the activity when the dialog
                // appears.
                from.setOnShowListener(new ButtonStyleListener(from, outValue, activity));
                from.show();
                break;
            case 1:
                FragmentActivity requireActivity = ((MyProfileFragment) this.fragment).requireActivity();
                Intrinsics.checkNotNullExpressionValue(requireActivity, "requireActivity()");
                // Arguments are positional; LogoutAction is the only action bound here. The defaults
                // the decompiled call masked out are passed as their values (cancelable: true).
                AndroidUtilsKt.showAlertDialog(requireActivity, "Are you sure to logout?", "Logout", null, "Cancel", null, null, new LogoutAction((MyProfileFragment) this.fragment), "Logout", true);
                break;
            default:
                // Any other kind throws NullPointerException.
                throw null;
        }
    }

    public ProfileClickListener(int kind, Object fragment) {
        this.kind = kind;
        this.fragment = fragment;
    }

    public final int kind;
    public final Object fragment;

}
