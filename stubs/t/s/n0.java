/* Stand-in for the obfuscated name of androidx.lifecycle.SavedStateHandle (a final class, so a holder of the real
   handle a view model component is built with). */
package t.s;

import androidx.lifecycle.SavedStateHandle;

public final class n0 {
    public final SavedStateHandle handle;

    public n0(SavedStateHandle handle) {
        this.handle = handle;
    }
}
