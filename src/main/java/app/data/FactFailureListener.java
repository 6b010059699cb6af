/*
 * On b(exc), wraps the received exception with CoroutineUtils.createFailure and passes it to
 * continuation.i, so the pending Fact request ends with that same error.
 */
package app.data;

import app.misc.CoroutineUtils;
import com.pelvitec.soundsofplanetsandspace.model.Fact;

public final class FactFailureListener implements e.h.b.b.m.f {
    public final n.a.l<Fact> continuation;

    @Override
    public final void b(Exception exc) {
        y.q.c.j.e(exc, "it");
        this.continuation.i(CoroutineUtils.createFailure(exc));
    }

    public FactFailureListener(n.a.l<? super Fact> continuation) {
        this.continuation = (n.a.l<Fact>) continuation;
    }
}
