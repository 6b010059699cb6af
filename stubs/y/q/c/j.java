/* Stand-in for the obfuscated name of kotlin.jvm.internal.Intrinsics: the checks the decompiled code calls. */
package y.q.c;

import kotlin.jvm.internal.Intrinsics;

public final class j {
    private j() {
    }

    /** areEqual */
    public static boolean a(Object first, Object second) {
        return Intrinsics.areEqual(first, second);
    }

    /** checkExpressionValueIsNotNull */
    public static void b(Object value, String expression) {
        // Null gives NullPointerException here, where Kotlin's checkExpressionValueIsNotNull
        // throws IllegalStateException.
        Intrinsics.checkNotNullExpressionValue(value, expression);
    }

    /** checkNotNull */
    public static void c(Object value) {
        Intrinsics.checkNotNull(value);
    }

    /** checkNotNullExpressionValue */
    public static void d(Object value, String expression) {
        Intrinsics.checkNotNullExpressionValue(value, expression);
    }

    /** checkNotNullParameter */
    public static void e(Object value, String paramName) {
        Intrinsics.checkNotNullParameter(value, paramName);
    }

    /** checkParameterIsNotNull */
    public static void f(Object value, String paramName) {
        // Null gives NullPointerException here, where Kotlin's checkParameterIsNotNull throws
        // IllegalArgumentException.
        Intrinsics.checkNotNullParameter(value, paramName);
    }

    /** stringPlus */
    public static String i(String self, Object other) {
        return Intrinsics.stringPlus(self, other);
    }

    /** throwUninitializedPropertyAccessException */
    public static void k(String propertyName) {
        Intrinsics.throwUninitializedPropertyAccessException(propertyName);
    }
}
