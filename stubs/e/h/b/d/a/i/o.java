// Stand-in for Play Core's tasks.Task (R8 name e.h.b.d.a.i.o): it wraps a real Play Core task and hands its result to
// the listener in the form the code reads (e.g. a real AppUpdateInfo as e.h.b.d.a.a.a). b = addOnSuccessListener.
package e.h.b.d.a.i;

import com.google.android.play.core.tasks.Task;

import java.util.concurrent.Executor;

public final class o<T> {
    /** Turns the real task's result into the value the listener receives. */
    public interface Converter<S, T> {
        T convert(S result);
    }

    private final Task<Object> task;
    private final Converter<Object, T> converter;

    @SuppressWarnings("unchecked")
    public <S> o(Task<S> task, Converter<? super S, ? extends T> converter) {
        this.task = (Task<Object>) task;
        this.converter = result -> converter.convert((S) result);
    }

    public o<T> b(Executor executor, b listener) {
        task.addOnSuccessListener(executor, result -> listener.onSuccess(converter.convert(result)));
        return this;
    }
}
