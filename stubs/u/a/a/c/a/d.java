// Stands in for dagger.hilt.android.internal.builders.ServiceComponentBuilder, called by the service
// component manager u.a.a.c.c.f.
package u.a.a.c.a;

import android.app.Service;

public interface d {

    d service(Service service);

    u.a.b.a build();
}
