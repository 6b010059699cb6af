// Stands in for dagger.hilt.android.internal.builders.ActivityComponentBuilder: the component's activity
// component builder, called by the activity component manager u.a.a.c.c.a.
package u.a.a.c.a;

import android.app.Activity;

public interface a {

    a activity(Activity activity);

    u.a.b.a build();
}
