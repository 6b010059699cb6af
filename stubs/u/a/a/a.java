// Stands in for dagger.hilt.android.ActivityRetainedLifecycle, the type of the activity-retained scope's
// lifecycle object (u.a.a.c.c.b.e_2); nothing in the app adds listeners to it.
package u.a.a;

public interface a {
}
