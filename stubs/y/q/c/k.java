/* Stand-in for the obfuscated name of kotlin.jvm.internal.Lambda: the base of the project's function classes,
   constructed with their arity. Unlike the real Lambda it is not itself a kotlin.Function, so that a raw subclass
   can implement a parameterized y.q.b function interface (Function<R> inherited once). */
package y.q.c;

import java.io.Serializable;

public abstract class k implements Serializable {
    private final int arity;

    public k(int arity) {
        this.arity = arity;
    }

    /** FunctionBase.getArity */
    public int getArity() {
        return arity;
    }

    /**
     * Real Lambda renders its signature instead.
     */
    @Override
    public String toString() {
        return getClass().getName() + "(arity " + arity + ")";
    }
}
