/* Stand-in for androidx.lifecycle.ViewModelProvider under its real simple name in the obfuscated package t.s (the
   same class as t.s.u0): Factory is the real factory interface under this name. */
package t.s;

public final class ViewModelProvider {
    private ViewModelProvider() {
    }

    /** ViewModelProvider.Factory */
    public interface Factory extends androidx.lifecycle.ViewModelProvider.Factory {
    }
}
