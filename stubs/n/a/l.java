/* Stand-in for the obfuscated name of kotlinx.coroutines.CancellableContinuation: i(result) is resumeWith and
   p(cause) is cancel. of(continuation) gives a real CancellableContinuation (from suspendCancellableCoroutine) this
   type, handing every call on to it. */
package n.a;

import kotlin.Unit;
import kotlin.coroutines.CoroutineContext;
import kotlin.jvm.functions.Function1;
import kotlinx.coroutines.CancellableContinuation;
import kotlinx.coroutines.CoroutineDispatcher;

public interface l<T> extends CancellableContinuation<T>, y.o.d<T> {
    /** cancel */
    default boolean p(Throwable cause) {
        return cancel(cause);
    }

    /**
     * Unless the argument already has this type, the result is a new wrapper rather than the
     * continuation itself, so it is a different object from the one passed in, while each call it
     * overrides still reaches that continuation.
     */
    static <T> l<T> of(CancellableContinuation<T> continuation) {
        if (continuation instanceof l) {
            return (l<T>) continuation;
        }
        return new l<T>() {
            @Override
            public CoroutineContext getContext() {
                return continuation.getContext();
            }

            @Override
            public void resumeWith(Object result) {
                continuation.resumeWith(result);
            }

            @Override
            public boolean isActive() {
                return continuation.isActive();
            }

            @Override
            public boolean isCompleted() {
                return continuation.isCompleted();
            }

            @Override
            public boolean isCancelled() {
                return continuation.isCancelled();
            }

            @Override
            public Object tryResume(T value, Object idempotent) {
                return continuation.tryResume(value, idempotent);
            }

            @Override
            public Object tryResume(T value, Object idempotent, Function1<? super Throwable, Unit> onCancellation) {
                return continuation.tryResume(value, idempotent, onCancellation);
            }

            @Override
            public Object tryResumeWithException(Throwable exception) {
                return continuation.tryResumeWithException(exception);
            }

            @Override
            public void completeResume(Object token) {
                continuation.completeResume(token);
            }

            @Override
            public void initCancellability() {
                continuation.initCancellability();
            }

            @Override
            public boolean cancel(Throwable cause) {
                return continuation.cancel(cause);
            }

            @Override
            public void invokeOnCancellation(Function1<? super Throwable, Unit> handler) {
                continuation.invokeOnCancellation(handler);
            }

            @Override
            public void resumeUndispatched(CoroutineDispatcher dispatcher, T value) {
                continuation.resumeUndispatched(dispatcher, value);
            }

            @Override
            public void resumeUndispatchedWithException(CoroutineDispatcher dispatcher, Throwable exception) {
                continuation.resumeUndispatchedWithException(dispatcher, exception);
            }

            @Override
            public void resume(T value, Function1<? super Throwable, Unit> onCancellation) {
                continuation.resume(value, onCancellation);
            }

            @Override
            public String toString() {
                return continuation.toString();
            }
        };
    }
}
