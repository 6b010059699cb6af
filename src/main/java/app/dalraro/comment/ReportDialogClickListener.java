/*
 * Handles the confirm button of a report dialog for the post held by a PostOptionsBottomSheet. It
 * reads and trims the reason typed in reason_et and requires that the sheet's post content, id and
 * type were set. It builds a ReportPost with the current user's id and a fresh timestamp, then
 * launches reportStoryAction on the IO dispatcher in the view model's scope. After that it shows a
 * thank-you toast and dismisses the dialog without waiting for the report.
 */
package app.dalraro.comment;

import android.content.DialogInterface;
import android.text.Editable;
import android.widget.Toast;

import com.google.android.material.textfield.TextInputEditText;
import com.pelvitec.soundsofplanetsandspace.R;
import com.pelvitec.soundsofplanetsandspace.model.ReportPost;
import com.pelvitec.soundsofplanetsandspace.ui.MainActivityViewModel;

import app.ads.ReportStoryActionKt;
import app.misc.CoroutineUtils;
import app.model.PostKind;

import e.h.d.q.s_2;

import java.util.Objects;

import kotlin.coroutines.Continuation;

import kotlinx.coroutines.CoroutineScope;
import kotlinx.coroutines.Dispatchers;

import unnamed.AndroidUtilsKt;
import kotlin.text.StringsKt;
import androidx.lifecycle.ViewModelKt;

public final class ReportDialogClickListener implements DialogInterface.OnClickListener {
    public final PostOptionsBottomSheet owner;

    @Override
    public final void onClick(DialogInterface dialog, int which) {
        // Only an AppCompat AlertDialog is searched for reason_et. Any other dialog gives no
        // reason text.
        androidx.appcompat.app.AppCompatDialog alertDialog = dialog instanceof androidx.appcompat.app.AlertDialog ? (androidx.appcompat.app.AlertDialog)dialog : null;
        androidx.appcompat.widget.AppCompatEditText reasonInput;
        Editable reasonText;
        if(alertDialog != null && (reasonInput = (TextInputEditText)alertDialog.findViewById(R.id.reason_et)) != null) {
            reasonText = reasonInput.getText();
        } else {
            reasonText = null;
        }

        // Surrounding whitespace is stripped, so "  spam \n" becomes "spam".
        String reason = StringsKt.trim(String.valueOf(reasonText)).toString();
        MainActivityViewModel viewModel = (MainActivityViewModel)this.owner.mainActivityViewModel.getValue();
        PostOptionsBottomSheet sheet = this.owner;
        String postContent = sheet.postContent;
        // Each of the three sheet fields must be set before the dialog is confirmed. A null one
        // calls y.q.c.j.k with its name and then throws, so nothing is reported.
        if(postContent == null) {
            y.q.c.j.k("postContent");
            throw null;
        }
        String postId = sheet.postId;
        if(postId == null) {
            y.q.c.j.k("postId");
            throw null;
        }
        PostKind postType = sheet.postType;
        if(postType == null) {
            y.q.c.j.k("postType");
            throw null;
        }
        Objects.requireNonNull(viewModel);
        y.q.c.j.e(postContent, "storyTile");
        y.q.c.j.e(postId, "storyId");
        y.q.c.j.e(postType, "postType");
        s_2 currentUser = AndroidUtilsKt.getCurrentUser();
        String reporterId;
        // With no current user, or when U() returns null, the report is filed under "Unknown".
        if(currentUser == null || (reporterId = currentUser.U()) == null) {
            reporterId = "Unknown";
        }
        e.h.d.n_2 now = e.h.d.n_2.t();
        y.q.c.j.d(now, "now()");
        String reportReason = reason == null ? "" : reason;
        ReportPost post = new ReportPost(reporterId, postId, postContent, reportReason, now, postType);
        CoroutineScope scope = ViewModelKt.getViewModelScope(viewModel);
        // The launch returns at once. The view model's scope lets the report outlive the dialog,
        // and the toast and dismissal below do not wait for it.
        CoroutineUtils.launch(scope, Dispatchers.getIO(), null, (s, continuation) -> ReportStoryActionKt.reportStoryAction(viewModel, post, (Continuation) continuation), 2, null);
        androidx.fragment.app.FragmentActivity activity = this.owner.requireActivity();
        y.q.c.j.d(activity, "requireActivity()");
        y.q.c.j.e(activity, "<this>");
        y.q.c.j.e("Thank you for reporting. We assure you to take appropriate action soon.", "message");
        // A duration of 1 is Toast.LENGTH_LONG.
        Toast.makeText(activity, "Thank you for reporting. We assure you to take appropriate action soon.", 1).show();
        dialog.dismiss();
    }

    public ReportDialogClickListener(PostOptionsBottomSheet owner) {
        this.owner = owner;
    }
}
