/*
 * On c(), resumes the question-list continuation with a failed Result reporting that the top-up
 * query after snapshot1 (missingData1) was canceled.
 */
package app.data;

import com.pelvitec.soundsofplanetsandspace.model.Question;

import java.util.List;
import kotlin.ResultKt;

public final class Snapshot1MissingDataCanceledListener implements e.h.b.b.m.d {
    public final n.a.l<List<Question>> $continuation;

    @Override
    public final void c() {
        this.$continuation.resumeWith(ResultKt.createFailure(new Exception("SolarAppOnlineQuestionBank missingData1 request canceled")));
    }

    public Snapshot1MissingDataCanceledListener(n.a.l<? super List<Question>> continuation) {
        this.$continuation = (n.a.l<List<Question>>) (n.a.l) continuation;
    }
}
