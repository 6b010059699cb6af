/*
 * Handles the first question query and decides among three paths. If snapshot1 fills the limit, it
 * goes straight to SolarRepositoryImpl.launchOfflineSync. If snapshot1 is non-empty but short, one
 * top-up query is sent for the shortfall, handled by the Snapshot1MissingData listeners. If
 * snapshot1 is empty, a second query is filtered by $lastId and limited to $limit, and the
 * MissingTrigger and Snapshot2 listeners continue from there. On every path the same continuation
 * is passed on, so whichever listener runs last completes it.
 */
package app.data;

import com.pelvitec.soundsofplanetsandspace.model.Question;

import java.util.List;
import timber.log.Timber;
import kotlin.collections.CollectionsKt;

public final class Snapshot1SuccessListener implements e.h.b.b.m.g {
    public final int $limit;
    public final e.h.d.z.b $dataSource;
    public final n.a.l<List<Question>> $continuation;
    public final SolarRepositoryImpl this$0;
    /**
     * Id bound used only by the fallback query when snapshot1 is empty.
     */
    public final String $lastId;

    @Override
    public void a(Object result) {
        e.h.d.z.b0_2 snapshot1 = (e.h.d.z.b0_2) result;
        if (!snapshot1.isEmpty()) {
            // Example: $limit 10 and snapshot1 size 7 give a shortfall of 3, which is the count
            // passed to f.
            if (snapshot1.size() < this.$limit) {
                Timber.d("Missing_trigger1", new Object[0]);
                e.h.d.z.z_2 orderedById = this.$dataSource.h("id");
                y.q.c.j.d(snapshot1, "snapshot1");
                // Fetch the questions that follow the last one received to fill up the limit
                com.google.android.gms.tasks.Task<e.h.d.z.b0_2> task = orderedById.b(CollectionsKt.last(snapshot1)).f((long) (this.$limit - snapshot1.size())).c();
                task.addOnSuccessListener(e.h.b.b.m.l.a, new Snapshot1MissingDataListener(snapshot1, this.this$0, this.$continuation));
                task.addOnCanceledListener(e.h.b.b.m.l.a, new Snapshot1MissingDataCanceledListener(this.$continuation));
                task.addOnFailureListener(e.h.b.b.m.l.a, new Snapshot1MissingDataFailureListener(this.$continuation));
                return;
            }
            SolarRepositoryImpl solarRepositoryImpl = this.this$0;
            y.q.c.j.d(snapshot1, "snapshot1");
            // Null second snapshot: snapshot1 alone already satisfies the limit.
            SolarRepositoryImpl.launchOfflineSync(solarRepositoryImpl, snapshot1, (e.h.d.z.b0_2) null, this.$continuation);
            return;
        }
        e.h.d.z.z_2 dataSource = this.$dataSource;
        // Fallback for an empty snapshot1: compares e.h.d.z.k.c against $lastId with
        // LESS_THAN_OR_EQUAL and passes $limit to e before c() runs the query.
        com.google.android.gms.tasks.Task<e.h.d.z.b0_2> task2 = dataSource.p(e.h.d.z.k.c, e.h.d.z.m0.t_2.a.LESS_THAN_OR_EQUAL, this.$lastId).e(this.$limit).c();
        // All three listeners share the continuation, so exactly one of success, cancel or failure
        // is expected to complete the request.
        task2.addOnSuccessListener(e.h.b.b.m.l.a, new MissingTriggerSuccessListener(this.$limit, this.$dataSource, this.this$0, this.$continuation));
        task2.addOnCanceledListener(e.h.b.b.m.l.a, new Snapshot2CanceledListener(this.$continuation));
        task2.addOnFailureListener(e.h.b.b.m.l.a, new Snapshot2FailureListener(this.$continuation));
    }

    public Snapshot1SuccessListener(int limit, e.h.d.z.b dataSource, SolarRepositoryImpl solarRepositoryImpl, n.a.l<? super List<Question>> continuation, String lastId) {
        this.$limit = limit;
        this.$dataSource = dataSource;
        this.this$0 = solarRepositoryImpl;
        this.$continuation = (n.a.l<List<Question>>) (n.a.l) continuation;
        this.$lastId = lastId;
    }
}
