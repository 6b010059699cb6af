/*
 * Reacts to one-shot Event values from LiveData on behalf of CommentFragment, with kind choosing
 * the reaction. Kind 0 shows a toast built from an unhandled string payload. Kind 1 shows a fixed
 * save-failure toast. Kind 2 calls b on the receiver held by the comment adapter's differ. The
 * target must be the CommentFragment that registered the observer, and it must be attached to an
 * activity for the toast branches.
 */
package app.dalraro.comment;

import app.glide.Event;

import unnamed.AndroidUtilsKt;

import t.x.f2;
import y.q.c.j;
import androidx.lifecycle.Observer;

public final class CommentEventObserver implements Observer {
    public final int kind;
    public final Object target;

    @Override
    public final void onChanged(Object obj) {
        String str;
        switch (this.kind) {
            case 0:
                str = (String) ((Event) obj).getContentIfNotHandled();
                if (str != null) {
                    androidx.fragment.app.FragmentActivity activity = ((CommentFragment) target).requireActivity();
                    j.d(activity, "requireActivity()");
                    AndroidUtilsKt.showToast(activity, j.i("Archive failed = ", str), 0);
                }
                return;
            case 1:
                if (!((Event) obj).hasBeenHandled) {
                    androidx.fragment.app.FragmentActivity requireActivity = ((CommentFragment) target).requireActivity();
                    j.d(requireActivity, "requireActivity()");
                    AndroidUtilsKt.showToast(requireActivity, "Failed to save the comments, please try later.", 0);
                }
                return;
            case 2:
                if ((String) ((Event) obj).getContentIfNotHandled() != null) {
                    CommentFragment commentFragment = (CommentFragment) target;
                    int noValue = CommentFragment.NO_VALUE;
                    f2 uiReceiver = commentFragment.getCommentAdapter().j_2.c.b;
                    if (uiReceiver != null) {
                        uiReceiver.b();
                    }
                }
                return;
            default:
                throw null;
        }
    }

    /**
     * Kind must be 0, 1 or 2; any other value throws a NullPointerException on the first change
     * delivered.
     */
    public CommentEventObserver(int n, Object o) {
        this.kind = n;
        this.target = o;
    }
}
