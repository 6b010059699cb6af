/* Stand-in for the obfuscated name of androidx.lifecycle.ViewModel: the project's view models' base class. */
package t.s;

import androidx.lifecycle.ViewModel;

public abstract class s0 extends ViewModel {
}
