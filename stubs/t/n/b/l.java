/* Stand-in for the obfuscated name of androidx.fragment.app.DialogFragment: r is its dialog (mDialog, kept in step
   with getDialog()), l(style, theme) is setStyle, i(allowStateLoss, fromOnDismiss) is dismissInternal. */
package t.n.b;

import android.app.Dialog;
import android.os.Bundle;
import android.view.LayoutInflater;

import androidx.fragment.app.DialogFragment;

public class l extends DialogFragment {
    /** mDialog */
    public Dialog r;

    /** setStyle */
    public void l(int style, int theme) {
        setStyle(style, theme);
    }

    /** dismissInternal */
    public void i(boolean allowStateLoss, boolean fromOnDismiss) {
        // Ignores fromOnDismiss. dismiss() and dismissAllowingStateLoss() both pass false for it
        // internally.
        if (allowStateLoss) {
            dismissAllowingStateLoss();
        } else {
            dismiss();
        }
    }

    @Override
    public LayoutInflater onGetLayoutInflater(Bundle savedInstanceState) {
        LayoutInflater inflater = super.onGetLayoutInflater(savedInstanceState);
        this.r = getDialog();
        return inflater;
    }

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        this.r = getDialog();
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        this.r = getDialog();
    }
}
