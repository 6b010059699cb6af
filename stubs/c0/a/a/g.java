/* Stand-in for the obfuscated name of org.threeten.bp.jdk8.Jdk8Methods: g.a.h is requireNonNull. */
package c0.a.a;

import org.threeten.bp.jdk8.Jdk8Methods;

public final class g {
    private g() {
    }

    public static final class a {
        private a() {
        }

        /** requireNonNull(value, parameterName) */
        public static <T> T h(T value, String parameterName) {
            return Jdk8Methods.requireNonNull(value, parameterName);
        }
    }
}
