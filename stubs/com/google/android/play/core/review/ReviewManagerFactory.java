/* Stand-in for Play Core's ReviewManagerFactory (the served class binds to the Play Store, which this host lacks):
   it hands on to Play Core's own FakeReviewManager, the store's stand-in. */
package com.google.android.play.core.review;

import android.content.Context;

import com.google.android.play.core.review.testing.FakeReviewManager;

public final class ReviewManagerFactory {
    private ReviewManagerFactory() {
    }

    public static ReviewManager create(Context context) {
        // The fake shows no review dialog.
        return new FakeReviewManager(context);
    }
}
