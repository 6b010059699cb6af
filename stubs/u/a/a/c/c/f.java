// Stands in for dagger.hilt.android.internal.managers.ServiceComponentManager (d = generatedComponent):
// builds the service's component from the application component, through a
// (= ServiceComponentBuilderEntryPoint) that the application component implements.
package u.a.a.c.c;

import android.app.Application;
import android.app.Service;

import dagger.hilt.internal.GeneratedComponentManager;
import dagger.hilt.internal.Preconditions;

public final class f implements u.a.b.b {

    public interface a {
        u.a.a.c.a.d serviceComponentBuilder();
    }

    private final Service service;
    private Object component;

    public f(Service service) {
        this.service = service;
    }

    @Override
    public Object d() {
        if (component == null) {
            component = createComponent();
        }
        return component;
    }

    private Object createComponent() {
        Application application = service.getApplication();
        Preconditions.checkState(application instanceof GeneratedComponentManager,
                "Hilt service must be attached to an @AndroidEntryPoint Application. Found: %s", application.getClass());
        Object applicationComponent = ((GeneratedComponentManager<?>) application).generatedComponent();
        return ((a) applicationComponent).serviceComponentBuilder()
                .service(service)
                .build();
    }
}
