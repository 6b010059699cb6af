/* Stand-in for the obfuscated name of kotlin.jvm.internal.DefaultConstructorMarker: the always-null last parameter of
   synthetic default-argument constructors. */
package y.q.c;

public final class f {
    private f() {
    }
}
