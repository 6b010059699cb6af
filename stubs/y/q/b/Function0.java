/* Stand-in for kotlin.jvm.functions.Function0 under its real simple name in the obfuscated package y.q.b: c() is
   invoke(). An implementer overrides one of the two; the other hands on to it. */
package y.q.b;

public interface Function0<R> extends kotlin.jvm.functions.Function0<R> {
    @Override
    default R invoke() {
        return c();
    }

    /** invoke */
    default R c() {
        return invoke();
    }
}
