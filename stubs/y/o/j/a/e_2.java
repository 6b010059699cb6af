/* Stand-in for the obfuscated name of kotlin.coroutines.jvm.internal.DebugMetadata: the coroutine class's source and
   label table (debug information only). */
package y.o.j.a;

import java.lang.annotation.ElementType;
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.lang.annotation.Target;

@Retention(RetentionPolicy.RUNTIME)
@Target(ElementType.TYPE)
public @interface e_2 {
    /** className */
    String c() default "";

    /** sourceFile */
    String f() default "";

    /** lineNumbers */
    int[] l() default {};

    /** methodName */
    String m() default "";
}
