// Stands in for dagger.internal.MemoizedSentinel: the marker a scoped holder holds until its instance is made.
package u.b;

public final class b {
}
