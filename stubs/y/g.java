/* Stand-in for the obfuscated name of kotlin.NotImplementedError (a final class, so an Error of its own with the
   same message). */
package y;

public final class g extends Error {
    public g(String message) {
        super(message);
    }
}
