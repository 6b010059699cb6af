/* Stand-in for the obfuscated name of kotlinx.coroutines.CoroutineScope. of(scope) gives a real scope (viewModelScope,
   a coroutine's receiver) this type; it shares that scope's context, so what it launches runs in that scope. */
package n.a;

import kotlin.coroutines.CoroutineContext;
import kotlinx.coroutines.CoroutineScope;

public interface i0 extends CoroutineScope {
    static i0 of(CoroutineScope scope) {
        if (scope instanceof i0) {
            return (i0) scope;
        }
        return new i0() {
            @Override
            public CoroutineContext getCoroutineContext() {
                return scope.getCoroutineContext();
            }

            @Override
            public String toString() {
                return scope.toString();
            }
        };
    }
}
