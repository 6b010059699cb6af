/* Stand-in for the obfuscated name of the block LifecycleCoroutineScope.launchWhenStarted launches
   (LifecycleCoroutineScope$launchWhenStarted$1): run as a coroutine in the scope, it runs the given block once the
   scope's lifecycle is at least STARTED (Lifecycle.whenStarted). */
package t.s;

import androidx.lifecycle.LifecycleCoroutineScope;
import androidx.lifecycle.PausingDispatcherKt;

import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.jvm.functions.Function2;
import kotlinx.coroutines.CoroutineScope;

public final class p implements Function2<CoroutineScope, Continuation<? super Unit>, Object> {
    private final LifecycleCoroutineScope scope;
    private final Function2<? super CoroutineScope, ? super Continuation<? super Unit>, ?> block;

    public p(LifecycleCoroutineScope scope, Function2<? super CoroutineScope, ? super Continuation<? super Unit>, ?> block,
             Continuation<?> completion) {
        this.scope = scope;
        this.block = block;
    }

    @Override
    public Object invoke(CoroutineScope receiver, Continuation<? super Unit> continuation) {
        return PausingDispatcherKt.whenStarted(scope.getLifecycle$lifecycle_runtime_ktx_release(), block, continuation);
    }
}
