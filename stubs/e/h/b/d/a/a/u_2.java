// Stand-in for an R8-merged static holder (R8 name e.h.b.d.a.a.u): Play Core's cached in-app update component,
// Dagger's builder-requirement check and a few Guava helpers.
package e.h.b.d.a.a;

/**
 * a_4 = the cached in-app update component (a test may set it to null to start from a new FakeAppUpdateManager),
 * w0 = dagger Preconditions.checkBuilderRequirement; Guava: y = CollectPreconditions.checkEntryNotNull,
 * z = CollectPreconditions.checkNonnegative, o = Preconditions.checkArgument, k0 = Objects.equal.
 */
public final class u_2 {
    public static v_2 a_4;

    private u_2() {
    }

    public static <T> void w0(T requirement, Class<T> clazz) {
        dagger.internal.Preconditions.checkBuilderRequirement(requirement, clazz);
    }

    public static void y(Object key, Object value) {
        if (key == null) {
            throw new NullPointerException("null key in entry: null=" + value);
        } else if (value == null) {
            throw new NullPointerException("null value in entry: " + key + "=null");
        }
    }

    public static int z(int value, String name) {
        if (value < 0) {
            throw new IllegalArgumentException(name + " cannot be negative but was: " + value);
        }
        return value;
    }

    public static void o(boolean expression, Object errorMessage) {
        com.google.common.base.Preconditions.checkArgument(expression, errorMessage);
    }

    public static boolean k0(Object a, Object b) {
        return com.google.common.base.Objects.equal(a, b);
    }
}
