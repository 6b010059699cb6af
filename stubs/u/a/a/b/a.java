// Stands in for dagger.hilt.android.components.ActivityRetainedComponent, the type the activity-retained
// component builder (u.a.a.c.a.b) builds.
package u.a.a.b;

public interface a {
}
