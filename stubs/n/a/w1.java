/* Stand-in for the obfuscated name of kotlinx.coroutines.MainCoroutineDispatcher. */
package n.a;

import kotlinx.coroutines.MainCoroutineDispatcher;

public abstract class w1 extends MainCoroutineDispatcher {
}
