// Stands in for dagger.hilt.android.internal.builders.ActivityRetainedComponentBuilder, called by the
// activity-retained component manager u.a.a.c.c.b.
package u.a.a.c.a;

public interface b {

    u.a.a.b.a build();
}
