/*
 * A suspend block that turns one or two question snapshots into a shuffled list of Question
 * objects and resumes the caller's continuation with it. Documents from $snapshot1 are mapped to
 * QuestionRaw, and those from $snapshot2, when it is non-null, are appended after them. Each raw
 * item is converted by the repository method chosen by the ordinal of its encryption type. If any
 * conversion returns null, the whole batch fails with an exception naming the missing part. e and
 * l create and start a fresh instance holding the same captured values.
 */
package app.data;

import app.misc.CoroutineUtils;
import app.model.EncryptionType;
import com.pelvitec.soundsofplanetsandspace.model.Question;
import com.pelvitec.soundsofplanetsandspace.model.QuestionRaw;

import java.util.ArrayList;
import java.util.Collection;
import java.util.Collections;
import java.util.List;

import n.a.i0;
import kotlin.collections.CollectionsKt;
import kotlin.ResultKt;

@y.o.j.a.e_2(c = "com.pelvitec.soundsofplanetsandspace.data.DataManagerImp$colverSnapshotToQuestion$1", f = "DataManagerImp.kt", l = {}, m = "invokeSuspend")
public final class QuestionSnapshotCoroutine extends y.o.j.a.i implements y.q.b.p {
    // Coroutine scope handed in through e; it is stored but not read in the body.
    public i0 scope;
    public final n.a.l<List<Question>> $continuation;
    public final e.h.d.z.b0_2 $snapshot1;
    public final e.h.d.z.b0_2 $snapshot2;
    public final SolarRepositoryImpl this$0;

    public QuestionSnapshotCoroutine(e.h.d.z.b0_2 snapshot1, e.h.d.z.b0_2 snapshot2, n.a.l<? super List<Question>> continuation, SolarRepositoryImpl repository, y.o.d<? super QuestionSnapshotCoroutine> completion) {
        super(2, (y.o.d) completion);
        this.$snapshot1 = snapshot1;
        this.$snapshot2 = snapshot2;
        this.$continuation = (n.a.l<List<Question>>) (n.a.l) continuation;
        this.this$0 = repository;
    }

    @Override
    public final y.o.d<y.m> e(Object obj, y.o.d<?> completion) {
        i0 coroutineScope = (i0) obj;
        QuestionSnapshotCoroutine questionSnapshotCoroutine = new QuestionSnapshotCoroutine(this.$snapshot1, this.$snapshot2, this.$continuation, this.this$0, (y.o.d) completion);
        questionSnapshotCoroutine.scope = coroutineScope;
        return (y.o.d<y.m>) (y.o.d) questionSnapshotCoroutine;
    }

    @Override
    public Object l(Object obj, Object obj2) {
        return ((QuestionSnapshotCoroutine) (Object) e((i0) obj, (y.o.d) obj2)).o(y.m.a);
    }

    @Override
    public final Object o(Object obj) {
        y.o.i.a suspended = y.o.i.a.COROUTINE_SUSPENDED;
        // The incoming result is checked before any work, so a failed resume is thrown instead of
        // converting the snapshots.
        CoroutineUtils.throwOnFailure(obj);
        List rawQuestions = this.$snapshot1.e(QuestionRaw.class);
        y.q.c.j.d(rawQuestions, "snapshot1.toObjects(QuestionRaw::class.java)");
        e.h.d.z.b0_2 snapshot2 = this.$snapshot2;
        // A null $snapshot2 means no top-up query was needed, and only $snapshot1 is converted.
        List moreRawQuestions = snapshot2 == null ? null : snapshot2.e(QuestionRaw.class);
        if (moreRawQuestions != null) {
            ((ArrayList) rawQuestions).addAll(moreRawQuestions);
        }
        SolarRepositoryImpl repository = this.this$0;
        n.a.l<List<Question>> continuation = this.$continuation;
        // The output list is presized from rawQuestions through
        // CoroutineUtils.collectionSizeOrDefault, with 10 passed as the second argument.
        Collection<Question> questions = new ArrayList<>(CoroutineUtils.collectionSizeOrDefault(rawQuestions, 10));
        // Each raw question is decoded according to its encoding type
        for (QuestionRaw raw : (Iterable<QuestionRaw>) rawQuestions) {
            EncryptionType enc = raw.getEnc();
            y.q.c.j.c(enc);
            int ordinal = enc.ordinal();
            Question question;
            // Ordinal 0 goes to convertOrderQuestion, 1 to convertDataQuestion and 2 to
            // convertQuestion; any other ordinal throws y.f.
            if (ordinal != 0) {
                if (ordinal != 1) {
                    if (ordinal != 2) {
                        throw new y.f();
                    }
                    question = repository.convertQuestion(raw);
                    if (question == null) {
                        // A single failed conversion abandons the whole batch: the continuation
                        // gets a failure, and the questions already converted are dropped.
                        continuation.resumeWith(ResultKt.createFailure(new Exception("question  is null")));
                        return y.m.a;
                    }
                } else {
                    question = repository.convertDataQuestion(raw);
                    if (question == null) {
                        continuation.resumeWith(ResultKt.createFailure(new Exception("data field or question  is null")));
                        return y.m.a;
                    }
                }
            } else {
                question = repository.convertOrderQuestion(raw);
                if (question == null) {
                    continuation.resumeWith(ResultKt.createFailure(new Exception("order field or question is null")));
                    return y.m.a;
                }
            }
            questions.add(question);
        }
        y.o.d result = this.$continuation;
        y.q.c.j.e(questions, "$this$shuffled");
        // The list is shuffled as a mutable copy, so the delivered order is random rather than
        // snapshot order. For example, 7 questions from $snapshot1 plus 3 from $snapshot2 give 10
        // questions in random order.
        List shuffled = CollectionsKt.toMutableList(questions);
        Collections.shuffle(shuffled);
        result.i(shuffled);
        return y.m.a;
    }
}
