/*
 * On b(exc), passes the snapshot2 query exception directly to $continuation.p, which ends the
 * question request with that error.
 */
package app.data;

import com.pelvitec.soundsofplanetsandspace.model.Question;

import java.util.List;

public final class Snapshot2FailureListener implements e.h.b.b.m.f {
    public final n.a.l<List<Question>> $continuation;

    @Override
    public final void b(Exception exc) {
        y.q.c.j.e(exc, "it");
        this.$continuation.p(exc);
    }

    public Snapshot2FailureListener(n.a.l<? super List<Question>> continuation) {
        this.$continuation = (n.a.l<List<Question>>) (n.a.l) continuation;
    }
}
