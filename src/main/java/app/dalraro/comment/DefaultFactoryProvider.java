/*
 * Supplies the host activity's default ViewModel factory for CommentFragment's activity-scoped
 * ViewModel. The fragment must be attached when c() runs.
 */
package app.dalraro.comment;

import androidx.fragment.app.Fragment;

public final class DefaultFactoryProvider extends y.q.c.k implements y.q.b.a {
    public final Fragment fragment;

    public DefaultFactoryProvider(Fragment fragment) {
        super(0);
        this.fragment = fragment;
    }

    @Override
    public Object c() {
        return this.fragment.requireActivity().getDefaultViewModelProviderFactory();
    }
}
