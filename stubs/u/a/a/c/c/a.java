// Stands in for dagger.hilt.android.internal.managers.ActivityComponentManager (d = generatedComponent):
// builds the activity's component from the activity-retained component, through a_2
// (= ActivityComponentBuilderEntryPoint) that the retained component implements.
package u.a.a.c.c;

import android.app.Activity;
import android.app.Application;

import androidx.activity.ComponentActivity;

import dagger.hilt.internal.GeneratedComponentManager;
import dagger.hilt.internal.Preconditions;

public class a implements u.a.b.b {

    public interface a_2 {
        u.a.a.c.a.a activityComponentBuilder();
    }

    private volatile Object component;
    private final Object componentLock = new Object();
    protected final Activity activity;
    private final b activityRetainedComponentManager;

    public a(Activity activity) {
        this.activity = activity;
        this.activityRetainedComponentManager = new b((ComponentActivity) activity);
    }

    @Override
    public Object d() {
        if (component == null) {
            synchronized (componentLock) {
                if (component == null) {
                    component = createComponent();
                }
            }
        }
        return component;
    }

    protected Object createComponent() {
        Application application = activity.getApplication();
        Preconditions.checkState(application instanceof GeneratedComponentManager,
                "Hilt Activity must be attached to an @AndroidEntryPoint Application. Found: %s", application.getClass());
        return ((a_2) activityRetainedComponentManager.d()).activityComponentBuilder()
                .activity(activity)
                .build();
    }
}
