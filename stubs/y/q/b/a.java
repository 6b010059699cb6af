/* Stand-in for the obfuscated name of kotlin.jvm.functions.Function0: implementers write c() (invoke), and the real
   invoke() hands on to it, so they go to createViewModelLazy, lazy and other Kotlin APIs as real functions. */
package y.q.b;

public interface a<R> extends kotlin.jvm.functions.Function0<R> {
    /** invoke */
    R c();

    @Override
    default R invoke() {
        return c();
    }
}
