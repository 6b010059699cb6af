// Stands in for dagger.hilt.android.internal.managers.ComponentSupplier (a = get): makes the application component.
package u.a.a.c.c;

public interface d {

    Object a();
}
