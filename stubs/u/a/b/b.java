// Stands in for dagger.hilt.internal.GeneratedComponentManager (d = generatedComponent); it is the real
// interface, so the real Hilt managers and dagger.hilt.EntryPoints can reach the component through it.
package u.a.b;

public interface b extends dagger.hilt.internal.GeneratedComponentManager<Object> {

    Object d();

    @Override
    default Object generatedComponent() {
        return d();
    }
}
