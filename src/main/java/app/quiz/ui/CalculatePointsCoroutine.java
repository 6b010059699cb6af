/*
 * Computes a quiz score from a list of question results and posts it to the view model's
 * pointsLiveData. A caller gets a runnable instance through e or l. Both copy viewModel and
 * results into a fresh object and set its scope, and l then runs o on that copy straight away and
 * returns the same value o returns. Nothing is posted when the results list is empty.
 */
package app.quiz.ui;

import app.glide.Event;
import app.misc.CoroutineUtils;

import com.pelvitec.soundsofplanetsandspace.ui.spaces.quiz.QuestionResult;
import com.pelvitec.soundsofplanetsandspace.ui.spaces.quiz.QuizViewModel;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

import n.a.i0;

@y.o.j.a.e_2(c = "com.pelvitec.soundsofplanetsandspace.ui.spaces.quiz.QuizViewModel$calculatePoints$1", f = "QuizViewModel.kt", l = {}, m = "invokeSuspend")
public final class CalculatePointsCoroutine extends y.o.j.a.i implements y.q.b.p {
    // Set only on the copies built by e and l; the constructor leaves it null.
    public i0 scope;
    public final QuizViewModel viewModel;
    public final List<QuestionResult> results;

    public CalculatePointsCoroutine(QuizViewModel viewModel, List<QuestionResult> results, y.o.d<? super CalculatePointsCoroutine> completion) {
        super(2, (y.o.d) completion);
        this.viewModel = viewModel;
        this.results = results;
    }

    @Override
    public final y.o.d<y.m> e(Object value, y.o.d<?> completion) {
        CalculatePointsCoroutine coroutine = new CalculatePointsCoroutine(this.viewModel, this.results, (y.o.d) completion);
        coroutine.scope = (i0) value;
        return (y.o.d<y.m>) (y.o.d) coroutine;
    }

    @Override
    public Object l(Object value, Object completion) {
        i0 coroutineScope = (i0) value;
        y.o.d continuation = (y.o.d) completion;
        CalculatePointsCoroutine coroutine = new CalculatePointsCoroutine(this.viewModel, this.results, continuation);
        coroutine.scope = coroutineScope;
        y.m unit = y.m.a;
        coroutine.o(unit);
        return unit;
    }

    @Override
    public final Object o(Object result) {
        y.o.i.a suspended = y.o.i.a.COROUTINE_SUSPENDED;
        CoroutineUtils.throwOnFailure(result);
        // A correct answer's time is capped 100 ms below the answer window, so each correct answer
        // adds at least 100 ms of unused time to the total before the division.
        long maxAvailableAnswerTime = this.viewModel.answerTimeWindowMillis() - 100;
        if (!this.results.isEmpty()) {
            Iterable<QuestionResult> answered = this.results;
            ArrayList<Long> timesTook = new ArrayList<>(CoroutineUtils.collectionSizeOrDefault(answered, 10));
            for (QuestionResult item : answered) {
                // Only correct answers are capped; an answer with any other outcome keeps its raw
                // time even when it is above the cap.
                long timeTook = item.getTimeTook() > maxAvailableAnswerTime && item.getResult() == QuizViewModel.AnswerOutcome.CORRECT
                        ? maxAvailableAnswerTime
                        : item.getTimeTook();
                timesTook.add(new Long(timeTook));
            }

            y.q.c.j.e(timesTook, "$this$sum");
            Iterator iterator = timesTook.iterator();
            long totalTimeTook = 0L;
            while (iterator.hasNext()) {
                totalTimeTook += ((Number) iterator.next()).longValue();
            }

            long answeredCount = this.results.size();
            // The score is the unused answer time summed over all results, divided by 10 with
            // integer division. Example: with a 10000 ms window, a correct answer at 9950 ms
            // (capped to 9900) and a wrong one at 4000 ms give (20000 - 13900) / 10 = 610.
            long pointsResult = (this.viewModel.answerTimeWindowMillis() * answeredCount - totalTimeTook) / 10;
            // Uses postValue, not setValue, so this differs from timeUpEvent in the timer, which
            // is posted through setValue.
            this.viewModel.pointsLiveData.postValue(new Event<>(new Long(pointsResult)));
        }

        return y.m.a;
    }

}
