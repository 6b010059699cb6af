/*
 * On b(exc), logs the exception message under the TokenUpdateTag tag and passes Boolean.FALSE to
 * continuation.i, so a failed token update yields false instead of an exception.
 */
package app.data;

import timber.log.Timber;

public final class TokenUpdateFailureListener implements e.h.b.b.m.f {
    public final n.a.l<Boolean> continuation;

    @Override
    public final void b(Exception exc) {
        y.q.c.j.e(exc, "it");
        String message = exc.getMessage();
        // A message-less exception is logged as "Exception null" so that the log line never
        // contains the word null on its own.
        if (message == null) {
            message = "Exception null";
        }
        Timber.tag("TokenUpdateTag").e("Token update error msg = " + message + " - retrying");
        this.continuation.i(Boolean.FALSE);
    }

    public TokenUpdateFailureListener(n.a.l<? super Boolean> continuation) {
        this.continuation = (n.a.l<Boolean>) continuation;
    }
}
