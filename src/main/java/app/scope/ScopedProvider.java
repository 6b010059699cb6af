/*
 * Checks that a scoped provider that calls itself again hands back the same instance it already
 * holds, and throws when it does not.
 */
package app.scope;

/**
 * 检查带作用域的提供者是否被递归调用并返回了不同的结果。
 */
public final class ScopedProvider {

    public static Object checkResult(Object result, Object returned) {
        // A result counts as set only when it is neither the UNINITIALIZED marker nor an instance
        // of u.b.b; in those two cases any returned value is accepted.
        boolean alreadyInitialized = result != UNINITIALIZED
                && !(result instanceof u.b.b);
        // The test is by identity, so an equal but distinct object also throws: holding X and
        // getting X passes, holding X and getting Y fails.
        if (alreadyInitialized && result != returned) {
            throw new IllegalStateException("Scoped provider was invoked recursively returning different results: " + result
                    + " & " + returned + ". This is likely due to a circular dependency.");
        }
        return returned;
    }

    /**
     * 表示尚未初始化的实例的标记对象。
     */
    public static final Object UNINITIALIZED = new Object();
}
