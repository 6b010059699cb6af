/* Stand-in for the obfuscated name of kotlin.jvm.functions.Function2: implementers write l(a, b) (invoke), and the
   real invoke(a, b) hands on to it (coroutine blocks handed to launch are such functions). */
package y.q.b;

import kotlin.jvm.functions.Function2;

public interface p<P1, P2, R> extends Function2<P1, P2, R> {
    /** invoke */
    R l(P1 p1, P2 p2);

    @Override
    default R invoke(P1 p1, P2 p2) {
        return l(p1, p2);
    }
}
