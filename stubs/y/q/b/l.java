/* Stand-in for the obfuscated name of kotlin.jvm.functions.Function1: implementers write n(p) (invoke), and the real
   invoke(p) hands on to it. */
package y.q.b;

public interface l<P1, R> extends kotlin.jvm.functions.Function1<P1, R> {
    /** invoke */
    R n(P1 p1);

    @Override
    default R invoke(P1 p1) {
        return n(p1);
    }
}
