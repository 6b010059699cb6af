/*
 * Handles the buttons of a post options bottom sheet by kind. Kind 0 asks for confirmation before
 * archiving the post. Kind 1 opens a report dialog with its own form layout. Kind 2 closes the
 * sheet. Kinds 0 and 1 quote the sheet's postContent in their message.
 */
package unnamed;

import android.view.View;


import com.pelvitec.soundsofplanetsandspace.R;

import app.dalraro.comment.DismissDialogClickListener;
import app.dalraro.comment.OnDismissCallback;
import app.dalraro.comment.PostOptionsBottomSheet;
import app.dalraro.comment.ReportDialogClickListener;
import app.dalraro.comment.ConfirmArchiveAction;

import com.google.android.material.dialog.MaterialAlertDialogBuilder;

import androidx.fragment.app.FragmentActivity;

import kotlin.jvm.internal.Intrinsics;

public final class PostOptionClickListener implements View.OnClickListener {

    @Override
    public final void onClick(View p0) {
        switch (this.kind) {
            case 0: {
                // For postContent Moon the message becomes Archive "Moon" ? with a space before
                // the question mark.
                StringBuilder text = new StringBuilder().append("Archive \"");
                String title = ((PostOptionsBottomSheet) this.target).postContent;
                // A null title fails through Intrinsics.throwUninitializedPropertyAccessException before any dialog is built.
                if (title == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("postContent");
                    // The helper always throws, so throw null is never reached; it only marks the
                    // branch as ending.
                    throw null;
                }
                String message = text.append(title).append("\" ?").toString();
                // requireActivity throws IllegalStateException if the sheet is no longer attached,
                // so a click after detaching fails here.
                FragmentActivity activity = ((PostOptionsBottomSheet) this.target).requireActivity();
                Intrinsics.checkNotNullExpressionValue(activity, "requireActivity()");
                // The arguments are positional: the ConfirmArchiveAction bound to this sheet, the
                // labels Archive and Cancel, three nulls and true last.
                // AndroidUtilsKt.showAlertDialog fixes the role of each position.
                AndroidUtilsKt.showAlertDialog(activity, message, "", new ConfirmArchiveAction((PostOptionsBottomSheet) this.target), "Archive", "Cancel", null, null, null, true);
                break;
            }
            case 1: {
                // The dialog is built on the host activity rather than on the sheet, and it is
                // themed with MaterialAlertDialogTheme.
                MaterialAlertDialogBuilder builder = new MaterialAlertDialogBuilder(((PostOptionsBottomSheet) this.target).requireActivity(), R.style.MaterialAlertDialogTheme);
                StringBuilder text = new StringBuilder().append("Report: \"");
                String title = ((PostOptionsBottomSheet) this.target).postContent;
                if (title == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("postContent");
                    throw null;
                }
                // For postContent Moon the message is Report: "Moon".
                String message = text.append(title).append('"').toString();
                builder.setMessage(message);
                // The report form is inflated from dialog_story_report, and a
                // ReportDialogClickListener bound to the sheet handles the positive button.
                builder.setView(R.layout.dialog_story_report);
                PostOptionsBottomSheet sheet = (PostOptionsBottomSheet) this.target;
                ReportDialogClickListener reportListener = new ReportDialogClickListener(sheet);
                builder.setPositiveButton("Report", reportListener);
                // Cancel uses the platform's localized cancel string and the shared
                // DismissDialogClickListener instance.
                builder.setNegativeButton(sheet.getString(android.R.string.cancel), DismissDialogClickListener.instance);
                // The dismiss callback is stored on the params before show() is called, so the dialog
                // built there carries it.
                OnDismissCallback dismissCallback = new OnDismissCallback((PostOptionsBottomSheet) this.target);
                builder.setOnDismissListener(dismissCallback);
                builder.show();
                break;
            }
            case 2: {
                ((PostOptionsBottomSheet) this.target).dismiss();
                break;
            }
            default:
                // Any other kind throws NullPointerException.
                throw null;
        }
    }

    public PostOptionClickListener(int kind, Object target) {
        this.kind = kind;
        this.target = target;
    }

    public final int kind;
    public final Object target;

}
