/*
 * Success callback for the review-info request. a casts the result to ReviewInfo and hands it,
 * with MainActivity, to the ReviewManager's launchReviewFlow. A result of any other type throws
 * ClassCastException.
 */
package app.ads;

import com.google.android.play.core.review.ReviewInfo;
import com.google.android.play.core.review.ReviewManager;
import com.pelvitec.soundsofplanetsandspace.ui.MainActivity;

import e.h.b.d.a.i.b;

public final class ReviewFlowListener implements b {

    public final MainActivity activity;
    public ReviewFlowListener(MainActivity activity){
        this.activity = activity;
    }
    @Override
    public void a(Object result) {
        ReviewInfo reviewInfo = (ReviewInfo) result;
        activity.getReviewManager().launchReviewFlow(activity, reviewInfo);
    }
}
