package app.data;

/**
 * Cancellation listener for removing the guest user entry. It resumes the continuation with an
 * error.
 */
public final class GuestUserRemoveCanceledListener implements e.h.b.b.m.d {
    public final n.a.l<Boolean> continuation;

    @Override
    public final void c() {
        e.b.b.a.a.H("removeGuestUserEntry Canceled", this.continuation);
    }

    public GuestUserRemoveCanceledListener(n.a.l<? super Boolean> continuation) {
        this.continuation = (n.a.l<Boolean>) continuation;
    }
}
