// Stands in for dagger.hilt.internal.GeneratedComponentManager under its half-kept name (same as u.a.b.b).
package u.a.b;

public interface GeneratedComponentManager extends dagger.hilt.internal.GeneratedComponentManager<Object> {
}
