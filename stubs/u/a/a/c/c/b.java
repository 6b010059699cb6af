// Stands in for dagger.hilt.android.internal.managers.ActivityRetainedComponentManager: keeps the
// activity-retained component in a ViewModel of the activity, so it outlives configuration changes.
// b_2 = ActivityRetainedComponentBuilderEntryPoint, d = ActivityRetainedLifecycleEntryPoint, e_2 = Lifecycle.
package u.a.a.c.c;

import android.app.Application;

import androidx.activity.ComponentActivity;
import androidx.lifecycle.ViewModel;
import androidx.lifecycle.ViewModelProvider;

import dagger.hilt.internal.GeneratedComponentManager;

public final class b implements u.a.b.b {

    public interface b_2 {
        u.a.a.c.a.b activityRetainedBuilder();
    }

    public interface d {
        u.a.a.a activityComponent();
    }

    /**
     * Has no members; Hilt's version keeps on-cleared listeners and calls them.
     */
    public static final class e_2 implements u.a.a.a {
        public e_2() {
        }
    }

    /**
     * No onCleared override here, so unlike Hilt nothing is told when this view model is cleared.
     */
    public static final class ActivityRetainedComponentViewModel extends ViewModel {
        private final Object component;

        ActivityRetainedComponentViewModel(Object component) {
            this.component = component;
        }
    }

    private final ViewModelProvider viewModelProvider;
    private volatile Object component;
    private final Object componentLock = new Object();

    public b(ComponentActivity activity) {
        Application application = activity.getApplication();
        this.viewModelProvider = new ViewModelProvider(activity, new ViewModelProvider.Factory() {
            @Override
            @SuppressWarnings("unchecked")
            public <T extends ViewModel> T create(Class<T> modelClass) {
                Object applicationComponent = ((GeneratedComponentManager<?>) application).generatedComponent();
                Object retainedComponent = ((b_2) applicationComponent).activityRetainedBuilder().build();
                return (T) new ActivityRetainedComponentViewModel(retainedComponent);
            }
        });
    }

    @Override
    public Object d() {
        if (component == null) {
            synchronized (componentLock) {
                if (component == null) {
                    component = viewModelProvider.get(ActivityRetainedComponentViewModel.class).component;
                }
            }
        }
        return component;
    }
}
