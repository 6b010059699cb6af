// Stands in for dagger.internal.DoubleCheck (R8 name u.b.a); a = reentrantCheck, with u.b.b as the sentinel.
package u.b;

public final class a {

    private a() {
    }

    public static Object a(Object currentInstance, Object newInstance) {
        boolean isReentrant = !(currentInstance instanceof b);
        if (isReentrant && currentInstance != newInstance) {
            throw new IllegalStateException("Scoped provider was invoked recursively returning different results: "
                    + currentInstance + " & " + newInstance + ". This is likely due to a circular dependency.");
        }
        return newInstance;
    }
}
