/*
 * Handles the top-up query that Snapshot1SuccessListener issues when snapshot1 holds fewer
 * questions than the limit. It first prints a diagnostic line comparing both snapshots. It then
 * hands snapshot1 and the top-up result together to SolarRepositoryImpl.launchOfflineSync along
 * with the continuation, which finishes the request.
 */
package app.data;

import com.pelvitec.soundsofplanetsandspace.model.Question;

import java.util.List;
import kotlin.collections.CollectionsKt;

public final class Snapshot1MissingDataListener implements e.h.b.b.m.g {
    public final n.a.l<List<Question>> $continuation;
    public final SolarRepositoryImpl this$0;
    public final e.h.d.z.b0_2 $snapshot1;

    @Override
    public void a(Object result) {
        String previousFirstId;
        String newFirstId;
        e.h.d.z.b0_2 missingData = (e.h.d.z.b0_2) result;
        // Example output: "Missing_trigger1 snapshot1 7 and missing data 3 previousFirst = q1 new
        // first q8", where q1 and q8 are the ids of the first documents.
        StringBuilder builder = new StringBuilder("Missing_trigger1 snapshot1 ");
        builder.append(this.$snapshot1.size());
        builder.append(" and missing data ");
        builder.append(missingData.size());
        builder.append(" previousFirst = ");
        e.h.d.z.b0_2 snapshot1 = this.$snapshot1;
        y.q.c.j.d(snapshot1, "snapshot1");
        // Each first id reads as null when its snapshot is empty, so the log line is built even
        // when the top-up returned nothing.
        e.h.d.z.h previousFirst = (e.h.d.z.a0_2) CollectionsKt.firstOrNull(snapshot1);
        if (previousFirst == null) {
            previousFirstId = null;
        } else {
            previousFirstId = previousFirst.d();
        }
        builder.append(previousFirstId);
        builder.append(" new first ");
        y.q.c.j.d(missingData, "missingData");
        e.h.d.z.h newFirst = (e.h.d.z.a0_2) CollectionsKt.firstOrNull(missingData);
        if (newFirst == null) {
            newFirstId = null;
        } else {
            newFirstId = newFirst.d();
        }
        builder.append(newFirstId);
        String message = builder.toString();
        // Printed to standard output rather than through Timber, unlike the other logs in these
        // listeners.
        System.out.println((Object) message);
        SolarRepositoryImpl solarRepositoryImpl = this.this$0;
        y.q.c.j.d(snapshot1, "snapshot1");
        // The top-up result is passed even when it is empty; snapshot1 always goes first.
        SolarRepositoryImpl.launchOfflineSync(solarRepositoryImpl, snapshot1, missingData, this.$continuation);
    }

    public Snapshot1MissingDataListener(e.h.d.z.b0_2 snapshot1, SolarRepositoryImpl solarRepositoryImpl, n.a.l<? super List<Question>> continuation) {
        this.$snapshot1 = snapshot1;
        this.this$0 = solarRepositoryImpl;
        this.$continuation = (n.a.l<List<Question>>) (n.a.l) continuation;
    }
}
