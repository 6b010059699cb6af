/* Stand-in for the obfuscated name of kotlin.text.StringsKt (R8-merged facade): the string helpers the code calls. */
package y.w;

import kotlin.text.StringsKt;

public final class f {
    private f() {
    }

    /** isBlank */
    public static boolean i(CharSequence text) {
        return StringsKt.isBlank(text);
    }

    /** startsWith$default(text, prefix, ignoreCase, mask): mask bit 2 leaves ignoreCase at its default, false. */
    public static boolean p(String text, String prefix, boolean ignoreCase, int mask) {
        return StringsKt.startsWith(text, prefix, (mask & 2) == 0 && ignoreCase);
    }

    /** trim */
    public static CharSequence u(CharSequence text) {
        return StringsKt.trim(text);
    }
}
