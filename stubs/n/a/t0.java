/* Stand-in for the obfuscated name of kotlinx.coroutines.Dispatchers: b_4 is IO, c the INSTANCE. */
package n.a;

import kotlinx.coroutines.CoroutineDispatcher;
import kotlinx.coroutines.Dispatchers;

public final class t0 {
    /** INSTANCE */
    public static final t0 c = new t0();
    /** IO */
    public static final CoroutineDispatcher b_4 = Dispatchers.getIO();

    private t0() {
    }
}
