/*
 * Supplies the host activity's default ViewModel factory for a fragment, as the factory producer
 * that PostOptionsBottomSheet hands to createViewModelLazy. The source object must be a Fragment.
 * c() reads its activity on each call, so it works only while the fragment is attached, since
 * requireActivity throws otherwise. Kinds 0 and 1 take the same path and return the same factory.
 */
package app.dalraro.comment;

import androidx.activity.ComponentActivity;
import androidx.fragment.app.Fragment;

import androidx.lifecycle.ViewModelProvider;
import y.q.c.j;

public final class ActivityViewModelFactoryProvider extends y.q.c.k implements y.q.b.a {
    /**
     * Selects the branch in c(). Only 0 and 1 are handled; any other value reaches throw null,
     * which throws a NullPointerException.
     */
    public final int kind;
    public final Object source;

    public ActivityViewModelFactoryProvider(int n, Object obj) {
        super(0);
        this.kind = n;
        this.source = obj;
    }

    @Override
    public final Object c() {
        Fragment fragment;
        switch (this.kind) {
            case 0:
                fragment = (Fragment) this.source;
                ComponentActivity requireActivity = fragment.requireActivity();
                j.b(requireActivity, "requireActivity()");
                androidx.lifecycle.ViewModelProvider.Factory defaultViewModelProviderFactory = requireActivity.getDefaultViewModelProviderFactory();
                j.b(defaultViewModelProviderFactory, "requireActivity().defaultViewModelProviderFactory");
                return defaultViewModelProviderFactory;

            case 1:
                fragment = (Fragment) this.source;
                ComponentActivity requireActivity2 = fragment.requireActivity();
                j.b(requireActivity2, "requireActivity()");
                androidx.lifecycle.ViewModelProvider.Factory defaultViewModelProviderFactory2 = requireActivity2.getDefaultViewModelProviderFactory();
                j.b(defaultViewModelProviderFactory2, "requireActivity().defaultViewModelProviderFactory");
                return defaultViewModelProviderFactory2;

            default:
                throw null;
        }
    }
}
