// Stands in for dagger.hilt.android.internal.managers.FragmentComponentManager (R8 name e; d =
// generatedComponent, b = findActivity): builds the fragment's component from its host activity's component,
// through a (= FragmentComponentBuilderEntryPoint, the real interface) that the activity component implements.
package u.a.a.c.c;

import android.app.Activity;
import android.content.Context;
import android.content.ContextWrapper;

import androidx.fragment.app.Fragment;

import dagger.hilt.android.internal.managers.FragmentComponentManager;
import dagger.hilt.internal.GeneratedComponentManager;
import dagger.hilt.internal.Preconditions;

public class e_2 implements u.a.b.b {

    public interface a extends FragmentComponentManager.FragmentComponentBuilderEntryPoint {
        @Override
        u.a.a.c.a.c fragmentComponentBuilder();
    }

    private volatile Object component;
    private final Object componentLock = new Object();
    private final Fragment fragment;

    public e_2(Fragment fragment) {
        this.fragment = fragment;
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

    private Object createComponent() {
        Object host = Preconditions.checkNotNull(fragment.getHost(),
                "Hilt Fragments must be attached before creating the component.");
        Preconditions.checkState(host instanceof GeneratedComponentManager,
                "Hilt Fragments must be attached to an @AndroidEntryPoint Activity. Found: %s", host.getClass());
        Object activityComponent = ((GeneratedComponentManager<?>) host).generatedComponent();
        return ((a) activityComponent).fragmentComponentBuilder()
                .fragment(fragment)
                .build();
    }

    // The activity a context belongs to: unwraps ContextWrappers until an Activity is found, else null.
    public static Activity b(Context context) {
        while (context instanceof ContextWrapper && !(context instanceof Activity)) {
            context = ((ContextWrapper) context).getBaseContext();
        }
        return context instanceof Activity ? (Activity) context : null;
    }
}
