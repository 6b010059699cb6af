/*
 * Retry callback for the load-state footer. c() calls a on the receiver held by the given
 * adapter's differ, if one is set, and returns the unit value.
 */
package app.dalraro.comment;

import app.dalraro.comments.CommentsAdapter;
import t.x.f2;

public final class RetryFunction extends y.q.c.i implements y.q.b.a {
    public RetryFunction(CommentsAdapter adapter) {
        super(0, adapter, CommentsAdapter.class, "retry", "retry()V", 0);
    }

    @Override
    public Object c() {
        f2 uiReceiver = ((CommentsAdapter) this.h).j_2.c.b;
        if (uiReceiver != null) {
            uiReceiver.a();
        }
        return y.m.a;
    }
}
