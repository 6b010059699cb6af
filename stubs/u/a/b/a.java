// Stands in for dagger.hilt.internal.GeneratedComponent, the marker of every component; it is the real
// interface, so dagger.hilt.EntryPoints accepts the components.
package u.a.b;

public interface a extends dagger.hilt.internal.GeneratedComponent {
}
