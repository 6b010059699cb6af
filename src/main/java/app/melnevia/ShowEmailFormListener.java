/*
 * Click handler that turns the email display into an edit form. It shows the input layout, hides
 * the text view, relabels both buttons, and points the notify button at NotifyEmailClickListener.
 * It then recolours the two button strokes and prefills the field with the email given at
 * construction. Every step re-fetches the fragment's root view and looks the widget up by id, so
 * that view must exist when the click arrives.
 */
package app.melnevia;

import android.view.View;

import androidx.emoji.widget.EmojiTextView;

import com.google.android.material.button.MaterialButton;
import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;
import com.pelvitec.soundsofplanetsandspace.R;
import com.pelvitec.soundsofplanetsandspace.ui.spaces.club.MelneViaFragment;
import androidx.core.content.ContextCompat;

public final class ShowEmailFormListener implements View.OnClickListener {
    public final MelneViaFragment fragment;
    public final String email;

    public final void onClick(View it) {
        View root = this.fragment.getView();
        ((TextInputLayout)(root == null ? null : root.findViewById(R.id.email_ti))).setVisibility(View.VISIBLE);
        root = this.fragment.getView();
        ((EmojiTextView)(root == null ? null : root.findViewById(R.id.email_tv))).setVisibility(View.GONE);
        root = this.fragment.getView();
        ((MaterialButton)(root == null ? null : root.findViewById(R.id.back_bt))).setText((CharSequence)"Back");
        root = this.fragment.getView();
        ((MaterialButton)(root == null ? null : root.findViewById(R.id.notify_me_btn))).setText((CharSequence)"Update Email");
        root = this.fragment.getView();
        ((MaterialButton)(root == null ? null : root.findViewById(R.id.notify_me_btn))).setOnClickListener((View.OnClickListener)(new NotifyEmailClickListener(this.fragment)));
        root = this.fragment.getView();
        ((MaterialButton)(root == null ? null : root.findViewById(R.id.notify_me_btn))).setStrokeColor(ContextCompat.getColorStateList(this.fragment.requireContext(), R.color.white));
        root = this.fragment.getView();
        ((MaterialButton)(root == null ? null : root.findViewById(R.id.back_bt))).setStrokeColor(ContextCompat.getColorStateList(this.fragment.requireContext(), R.color.dark_gray));
        root = this.fragment.getView();
        ((TextInputEditText)(root == null ? null : root.findViewById(R.id.email_et))).setText((CharSequence)this.email);
    }

    public ShowEmailFormListener(MelneViaFragment fragment, String email) {
        this.fragment = fragment;
        this.email = email;
    }
}
