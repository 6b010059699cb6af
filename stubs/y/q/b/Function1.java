/* Stand-in for kotlin.jvm.functions.Function1 under its real simple name in the obfuscated package y.q.b: n(p) is
   invoke(p). An implementer overrides one of the two; the other hands on to it. */
package y.q.b;

public interface Function1<P1, R> extends kotlin.jvm.functions.Function1<P1, R> {
    @Override
    default R invoke(P1 p1) {
        return n(p1);
    }

    /** invoke */
    default R n(P1 p1) {
        return invoke(p1);
    }
}
