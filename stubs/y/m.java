/* Stand-in for the obfuscated name of kotlin.Unit (a = INSTANCE). kotlin.Unit is final, so the decompiled code's
   y.m-typed values (return types, locals) are this class's single instance. */
package y;

public class m {
    /** INSTANCE */
    public static final m a = new m();

    m() {
    }

    @Override
    public String toString() {
        return "kotlin.Unit";
    }
}
