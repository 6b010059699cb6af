// Stands in for dagger.hilt.android.internal.managers.ApplicationComponentManager: makes the application
// component once, on the first d() (= generatedComponent), through the supplier.
package u.a.a.c.c;

public final class c implements u.a.b.b {

    private volatile Object component;
    private final Object componentLock = new Object();
    private final d componentCreator;

    public c(d componentCreator) {
        this.componentCreator = componentCreator;
    }

    @Override
    public Object d() {
        if (component == null) {
            synchronized (componentLock) {
                if (component == null) {
                    component = componentCreator.a();
                }
            }
        }
        return component;
    }
}
