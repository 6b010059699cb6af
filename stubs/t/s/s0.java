/* Stand-in for the obfuscated name of androidx.lifecycle.ViewModel: subclasses write c() (onCleared), and the real
   onCleared hands on to it. */
package t.s;

import androidx.lifecycle.ViewModel;

public abstract class s0 extends ViewModel {
    /** onCleared */
    public void c() {
    }

    @Override
    protected void onCleared() {
        c();
    }
}
