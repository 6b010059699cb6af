/* Stand-in for the obfuscated name of androidx.lifecycle.LifecycleOwnerKt: a(owner) is lifecycleScope. */
package t.s;

import androidx.lifecycle.LifecycleCoroutineScope;
import androidx.lifecycle.LifecycleOwner;
import androidx.lifecycle.LifecycleOwnerKt;

public final class w_2 {
    private w_2() {
    }

    /** getLifecycleScope */
    public static LifecycleCoroutineScope a(LifecycleOwner owner) {
        return LifecycleOwnerKt.getLifecycleScope(owner);
    }
}
