/* Stand-in for the obfuscated name of kotlin.jvm.internal.FunctionReferenceImpl: a bound function reference; h is
   its receiver (CallableReference.receiver). */
package y.q.c;

import kotlin.jvm.internal.FunctionReferenceImpl;

public abstract class i extends FunctionReferenceImpl {
    /** receiver */
    public final Object h;

    public i(int arity, Object receiver, Class owner, String name, String signature, int flags) {
        super(arity, receiver, owner, name, signature, flags);
        this.h = receiver;
    }
}
