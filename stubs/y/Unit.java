/* Stand-in for kotlin.Unit under its real simple name in the obfuscated package y (the same class as y.m): a and
   INSTANCE are its single instance. */
package y;

public final class Unit extends m {
    public static final Unit a = new Unit();
    public static final Unit INSTANCE = a;

    private Unit() {
    }
}
