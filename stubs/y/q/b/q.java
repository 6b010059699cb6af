/* Stand-in for the obfuscated name of kotlin.jvm.functions.Function3: implementers write k(a, b, c) (invoke), and
   the real invoke(a, b, c) hands on to it. */
package y.q.b;

import kotlin.jvm.functions.Function3;

public interface q<P1, P2, P3, R> extends Function3<P1, P2, P3, R> {
    /** invoke */
    R k(P1 p1, P2 p2, P3 p3);

    @Override
    default R invoke(P1 p1, P2 p2, P3 p3) {
        return k(p1, p2, p3);
    }
}
