/*
 * On c(), resumes the stored Fact continuation with a failed Result whose exception reports that
 * the snapshot2 request was canceled, so the waiting caller gets an error rather than a value.
 */
package app.data;

import com.pelvitec.soundsofplanetsandspace.model.Fact;
import kotlin.ResultKt;

public final class FactCanceledListener implements e.h.b.b.m.d {
    public final n.a.l<Fact> continuation;

    @Override
    public final void c() {
        this.continuation.resumeWith(ResultKt.createFailure(new Exception("SolarAppOnlineQuestionBank snapshot2 request canceled")));
    }

    public FactCanceledListener(n.a.l<? super Fact> continuation) {
        // The unchecked cast narrows the wildcard type so the field can be used directly as a Fact
        // continuation.
        this.continuation = (n.a.l<Fact>) continuation;
    }
}
