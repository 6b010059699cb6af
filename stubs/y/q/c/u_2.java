/* Stand-in for the obfuscated name of kotlin.jvm.internal.Reflection (R8 name "u"). */
package y.q.c;

import kotlin.jvm.internal.Reflection;
import kotlin.reflect.KClass;

public final class u_2 {
    private u_2() {
    }

    /** getOrCreateKotlinClass */
    public static KClass<?> a(Class<?> javaClass) {
        return Reflection.getOrCreateKotlinClass(javaClass);
    }
}
