/*
 * Starts the Play in-app review flow by asking MainActivity's ReviewManager for review info. It
 * registers a ReviewFlowListener that launches the flow once that info arrives. Only a success
 * listener is added.
 */
package app.ads;

import com.google.android.play.core.review.ReviewInfo;
import com.google.android.play.core.review.ReviewManager;
import com.google.android.play.core.tasks.Task;
import com.pelvitec.soundsofplanetsandspace.ui.MainActivity;

import e.h.b.d.a.i.d;

import y.q.b.a;
import timber.log.Timber;

public final class RequestReviewAction extends y.q.c.k implements a {
    public final MainActivity activity;

    public RequestReviewAction(MainActivity activity) {
        super(0);
        this.activity = activity;
    }

    @Override
    public Object c() {
        Timber.d("requestReviewFlow", new Object[0]);
        Task<ReviewInfo> reviewInfoTask = activity.getReviewManager().requestReviewFlow();
        reviewInfoTask.addOnSuccessListener(d.a, new ReviewFlowListener(activity));
        return y.m.a;
    }
}
