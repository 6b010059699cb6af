/* Stand-in for the obfuscated name of com.google.android.gms.common.internal.Preconditions (R8 name "t"): b is
   checkArgument, j is checkNotNull. */
package e.h.b.b.e.n;

import com.google.android.gms.common.internal.Preconditions;

public final class t_2 {
    private t_2() {
    }

    /** checkArgument */
    public static void b(boolean expression, Object errorMessage) {
        Preconditions.checkArgument(expression, errorMessage);
    }

    /** checkNotNull */
    public static <T> T j(T reference, Object errorMessage) {
        return Preconditions.checkNotNull(reference, errorMessage);
    }
}
