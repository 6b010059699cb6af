/*
 * Supplies the host activity's ViewModelStore for a fragment, so ViewModels created through it are
 * shared at activity scope. PostOptionsBottomSheet pairs it with ActivityViewModelFactoryProvider
 * of the same kind. The source must be a Fragment that is attached to an activity when c() runs.
 */
package app.dalraro.comment;

import androidx.activity.ComponentActivity;
import androidx.fragment.app.Fragment;

import androidx.lifecycle.ViewModelStore;
import y.q.c.j;

public final class ActivityViewModelStoreProvider extends y.q.c.k implements y.q.b.a {
    public final int kind;
    public final Object source;

    public ActivityViewModelStoreProvider(int n, Object obj) {
        super(0);
        this.kind = n;
        this.source = obj;
    }

    @Override
    public final Object c() {
        Fragment fragment;
        // Both handled kinds return the same activity store; any other kind reaches throw null and
        // throws a NullPointerException.
        switch (this.kind) {
            case 0:
                fragment = (Fragment) this.source;
                ComponentActivity requireActivity = fragment.requireActivity();
                j.b(requireActivity, "requireActivity()");
                ViewModelStore viewModelStore = requireActivity.getViewModelStore();
                j.b(viewModelStore, "requireActivity().viewModelStore");
                return viewModelStore;
            case 1:
                fragment = (Fragment) this.source;
                ComponentActivity requireActivity2 = fragment.requireActivity();
                j.b(requireActivity2, "requireActivity()");
                ViewModelStore viewModelStore2 = requireActivity2.getViewModelStore();
                j.b(viewModelStore2, "requireActivity().viewModelStore");
                return viewModelStore2;
            default:
                throw null;
        }
    }
}
