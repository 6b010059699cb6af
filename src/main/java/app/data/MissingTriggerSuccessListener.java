/*
 * Handles the result of the fallback query that Snapshot1SuccessListener issues when its first
 * snapshot is empty. A full snapshot goes straight to SolarRepositoryImpl.launchOfflineSync with
 * no second snapshot. A non-empty but short one triggers one more query for the shortfall, and its
 * result is handled by the Snapshot2MissingData listeners. An empty one ends the request with a
 * failure, because no further fallback follows this query.
 */
package app.data;

import com.pelvitec.soundsofplanetsandspace.model.Question;

import java.util.List;
import timber.log.Timber;
import kotlin.collections.CollectionsKt;
import kotlin.ResultKt;

public final class MissingTriggerSuccessListener implements e.h.b.b.m.g {
    /**
     * Number of questions requested; a snapshot smaller than this is topped up.
     */
    public final int $limit;
    public final e.h.d.z.b $dataSource;
    public final n.a.l<List<Question>> $continuation;
    /**
     * Repository instance whose static launchOfflineSync receives the snapshots together with the
     * continuation.
     */
    public final SolarRepositoryImpl this$0;

    @Override
    public void a(Object result) {
        e.h.d.z.b0_2 snapshot2 = (e.h.d.z.b0_2) result;
        if (!snapshot2.isEmpty()) {
            // Example: with $limit 10 and 6 documents received, the follow-up query is given 10 -
            // 6 = 4 as its count.
            if (snapshot2.size() < this.$limit) {
                Timber.d("Missing_trigger", new Object[0]);
                e.h.d.z.z_2 orderedById = this.$dataSource.h("id");
                y.q.c.j.d(snapshot2, "snapshot2");
                // Fetch the questions that follow the last one received to fill up the limit
                com.google.android.gms.tasks.Task<e.h.d.z.b0_2> task = orderedById.b(CollectionsKt.last(snapshot2)).f((long) (this.$limit - snapshot2.size())).c();
                task.addOnSuccessListener(e.h.b.b.m.l.a, new Snapshot2MissingDataListener(this.this$0, snapshot2, this.$continuation));
                task.addOnCanceledListener(e.h.b.b.m.l.a, new Snapshot2MissingDataCanceledListener(this.$continuation));
                task.addOnFailureListener(e.h.b.b.m.l.a, new Snapshot2MissingDataFailureListener(this.$continuation));
                return;
            }
            SolarRepositoryImpl solarRepositoryImpl = this.this$0;
            y.q.c.j.d(snapshot2, "snapshot2");
            // Passing null as the second snapshot marks that no top-up was needed.
            SolarRepositoryImpl.launchOfflineSync(solarRepositoryImpl, snapshot2, (e.h.d.z.b0_2) null, this.$continuation);
            return;
        }
        // Reached only when this fallback query also returned nothing, so the continuation resumes
        // with a failed Result.
        this.$continuation.resumeWith(ResultKt.createFailure(new Exception("SolarAppOnlineQuestionBank empty")));
    }

    public MissingTriggerSuccessListener(int limit, e.h.d.z.b dataSource, SolarRepositoryImpl solarRepositoryImpl, n.a.l<? super List<Question>> continuation) {
        this.$limit = limit;
        this.$dataSource = dataSource;
        this.this$0 = solarRepositoryImpl;
        this.$continuation = (n.a.l<List<Question>>) (n.a.l) continuation;
    }
}
