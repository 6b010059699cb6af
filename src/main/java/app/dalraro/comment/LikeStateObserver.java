/*
 * Reacts to like-related Event values for CommentFragment. Kind 0 redraws every comment row after
 * the past likes load succeeds, and logs an error when the load fails. Kind 1 shows a login toast
 * when the payload is true. Kind 1 reads the content through getContentIfNotHandled, while kind 0
 * only checks hasBeenHandled.
 */
package app.dalraro.comment;

import app.glide.Event;

import unnamed.AndroidUtilsKt;

import y.q.c.j;
import timber.log.Timber;
import androidx.lifecycle.Observer;

public final class LikeStateObserver implements Observer {
    public final int kind;
    public final Object target;

    public LikeStateObserver(int n, Object o) {
        this.kind = n;
        this.target = o;
    }

    @Override
    public final void onChanged(Object obj) {
        switch (this.kind) {
            case 0:
                Event event = (Event) obj;
                if (!event.hasBeenHandled) {
                    // The payload must be a Boolean, since a null would throw on unboxing. False
                    // is treated as a failed load.
                    if (!(Boolean) event.content) {
                        Timber.e("myPastLikesUpdateEvent load error", new Object[0]);
                    } else {
                        CommentFragment commentFragment = (CommentFragment) target;
                        int noValue = CommentFragment.NO_VALUE;
                        commentFragment.getCommentAdapter().notifyDataSetChanged();
                    }
                }
                return;
            case 1:
                Boolean bool = (Boolean) ((Event) obj).getContentIfNotHandled();
                if (bool == null) {
                    return;
                }
                CommentFragment commentFragment2 = (CommentFragment) target;
                if (bool) {
                    androidx.fragment.app.FragmentActivity requireActivity = commentFragment2.requireActivity();
                    j.d(requireActivity, "requireActivity()");
                    AndroidUtilsKt.showToast(requireActivity, "Login required to like the comment. Please login in and try again.", 0);
                }
                return;
            default:
                // Any kind other than 0 or 1 throws a NullPointerException.
                throw null;
        }
    }
}
