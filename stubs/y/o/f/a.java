/* Stand-in for the obfuscated name of kotlin.coroutines.CoroutineContext's helpers: a_2.d(element, context) is
   plus (CoroutineContext.DefaultImpls.plus). */
package y.o.f;

import kotlin.coroutines.CoroutineContext;

public final class a {
    private a() {
    }

    /** CoroutineContext.DefaultImpls */
    public static final class a_2 {
        private a_2() {
        }

        /** plus */
        public static CoroutineContext d(CoroutineContext.Element element, CoroutineContext context) {
            return element.plus(context);
        }
    }
}
