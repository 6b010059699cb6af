/* Stand-in for the obfuscated name of kotlin.coroutines.Continuation: i(result) is resumeWith(result). */
package y.o;

import kotlin.coroutines.Continuation;

public interface d<T> extends Continuation<T> {
    /** resumeWith */
    default void i(Object result) {
        resumeWith(result);
    }
}
