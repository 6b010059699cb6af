/* Stand-in for the obfuscated name of kotlin.coroutines.jvm.internal.SuspendLambda: the project's coroutine blocks
   write e (create) and o (invokeSuspend); the real create, invokeSuspend and invoke hand on to them, with the
   receiver and completion that coroutines give wrapped in the project's types (n.a.i0, y.o.d). Like SuspendLambda it
   is a ContinuationImpl and a SuspendFunction of the given arity, but not itself a kotlin.Function (the real one is a
   FunctionBase<Object>), so that a subclass can implement the raw y.q.b.p (Function2) the decompiled code names. */
package y.o.j.a;

import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.CoroutineContext;
import kotlin.coroutines.jvm.internal.ContinuationImpl;
import kotlin.coroutines.jvm.internal.SuspendFunction;
import kotlinx.coroutines.CoroutineScope;

public abstract class i extends ContinuationImpl implements SuspendFunction, y.o.d<Object> {
    private final int arity;

    public i(int arity, y.o.d<Object> completion) {
        super(completion);
        this.arity = arity;
    }

    /** FunctionBase.getArity */
    public int getArity() {
        return arity;
    }

    /** create */
    public y.o.d<y.m> e(Object value, y.o.d<?> completion) {
        throw new UnsupportedOperationException("create(Any?;Continuation) has not been overridden");
    }

    /** invokeSuspend */
    public abstract Object o(Object result);

    @Override
    @SuppressWarnings("unchecked")
    public Continuation<Unit> create(Object value, Continuation<?> completion) {
        // Unlike SuspendLambda, which passes both on as given, a CoroutineScope receiver goes
        // through n.a.i0.of and a foreign completion is wrapped.
        Object receiver = value instanceof CoroutineScope ? n.a.i0.of((CoroutineScope) value) : value;
        return (Continuation<Unit>) (Continuation<?>) e(receiver, wrap(completion));
    }

    @Override
    protected final Object invokeSuspend(Object result) {
        return o(result);
    }

    /** invoke: create(value, completion).invokeSuspend(Unit), as a Kotlin suspend lambda does. */
    public Object invoke(Object value, Object completion) {
        return ((i) (Object) create(value, (Continuation<?>) completion)).invokeSuspend(Unit.INSTANCE);
    }

    private static <T> y.o.d<T> wrap(Continuation<T> continuation) {
        if (continuation == null || continuation instanceof y.o.d) {
            return (y.o.d<T>) continuation;
        }
        return new y.o.d<T>() {
            @Override
            public CoroutineContext getContext() {
                return continuation.getContext();
            }

            @Override
            public void resumeWith(Object result) {
                continuation.resumeWith(result);
            }
        };
    }
}
