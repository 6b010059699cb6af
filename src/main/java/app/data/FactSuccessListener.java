/*
 * Turns a query result into a Fact: a non-empty snapshot has its first document mapped to Fact and
 * handed to continuation.i, while an empty snapshot instead yields a failure reporting an empty
 * question bank.
 */
package app.data;

import app.misc.CoroutineUtils;
import com.pelvitec.soundsofplanetsandspace.model.Fact;
import kotlin.collections.CollectionsKt;

public final class FactSuccessListener implements e.h.b.b.m.g {
    public final n.a.l<Fact> continuation;

    @Override
    public void a(Object result) {
        e.h.d.z.b0_2 snapshot = (e.h.d.z.b0_2) result;
        if (!snapshot.isEmpty()) {
            y.q.c.j.d(snapshot, "snapshot2");
            // Only the first document matters; any further documents in the snapshot are ignored.
            e.h.d.z.a0_2 first = CollectionsKt.firstOrNull(snapshot);
            if (first != null) {
                Fact fact = first.e(Fact.class);
                if (fact != null) {
                    // The Fact is delivered only when both the first document and its mapping are
                    // non-null.
                    this.continuation.i(fact);
                    return;
                }
                return;
            }
            return;
        }
        this.continuation.i(CoroutineUtils.createFailure(new Exception("SolarAppOnlineQuestionBank empty")));
    }

    public FactSuccessListener(n.a.l<? super Fact> continuation) {
        this.continuation = (n.a.l<Fact>) continuation;
    }
}
