/*
 * On b(exc), discards the exception and passes Boolean.TRUE to continuation.i; unlike the success
 * path, the stored guest user id is left untouched.
 */
package app.data;

public final class GuestUserRemoveFailureListener implements e.h.b.b.m.f {
    public final n.a.l<Boolean> continuation;

    @Override
    public final void b(Exception exc) {
        y.q.c.j.e(exc, "it");
        this.continuation.i(Boolean.TRUE);
    }

    public GuestUserRemoveFailureListener(n.a.l<? super Boolean> continuation) {
        this.continuation = (n.a.l<Boolean>) continuation;
    }
}
