/* Stand-in for kotlin.jvm.internal.Intrinsics under its real simple name in the obfuscated package y.q.c: the
   obfuscated checks d and k (as in y.q.c.j) and the kept stringPlus. */
package y.q.c;

public final class Intrinsics {
    private Intrinsics() {
    }

    /** checkNotNullExpressionValue */
    public static void d(Object value, String expression) {
        kotlin.jvm.internal.Intrinsics.checkNotNullExpressionValue(value, expression);
    }

    /** throwUninitializedPropertyAccessException */
    public static void k(String propertyName) {
        kotlin.jvm.internal.Intrinsics.throwUninitializedPropertyAccessException(propertyName);
    }

    public static String stringPlus(String self, Object other) {
        return kotlin.jvm.internal.Intrinsics.stringPlus(self, other);
    }
}
