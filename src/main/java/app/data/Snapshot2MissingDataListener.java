/*
 * Completes the snapshot2 path after its top-up query. It hands the stored snapshot2 and the
 * top-up result to SolarRepositoryImpl.launchOfflineSync along with the continuation, without
 * logging, unlike Snapshot1MissingDataListener.
 */
package app.data;

import com.pelvitec.soundsofplanetsandspace.model.Question;

import java.util.List;

public final class Snapshot2MissingDataListener implements e.h.b.b.m.g {
    public final SolarRepositoryImpl this$0;
    public final e.h.d.z.b0_2 $snapshot2;
    public final n.a.l<List<Question>> $continuation;

    @Override
    public void a(Object result) {
        e.h.d.z.b0_2 missingData = (e.h.d.z.b0_2) result;
        SolarRepositoryImpl solarRepositoryImpl = this.this$0;
        e.h.d.z.b0_2 snapshot2 = this.$snapshot2;
        y.q.c.j.d(snapshot2, "snapshot2");
        // snapshot2 goes first and the top-up second, matching the order used on the snapshot1
        // path.
        SolarRepositoryImpl.launchOfflineSync(solarRepositoryImpl, snapshot2, missingData, this.$continuation);
    }

    public Snapshot2MissingDataListener(SolarRepositoryImpl solarRepositoryImpl, e.h.d.z.b0_2 snapshot2, n.a.l<? super List<Question>> continuation) {
        this.this$0 = solarRepositoryImpl;
        this.$snapshot2 = snapshot2;
        this.$continuation = (n.a.l<List<Question>>) (n.a.l) continuation;
    }
}
