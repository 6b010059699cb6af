/*
 * On c(), resumes the Boolean continuation with a failed Result whose exception reports that
 * removing the guest user entry was canceled.
 */
package app.data;

import kotlin.ResultKt;

public final class GuestUserRemoveCanceledListener implements e.h.b.b.m.d {
    public final n.a.l<Boolean> continuation;

    @Override
    public final void c() {
        this.continuation.resumeWith(ResultKt.createFailure(new Exception("removeGuestUserEntry Canceled")));
    }

    public GuestUserRemoveCanceledListener(n.a.l<? super Boolean> continuation) {
        this.continuation = (n.a.l<Boolean>) continuation;
    }
}
