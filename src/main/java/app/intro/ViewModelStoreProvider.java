/*
 * Returns, on every c() call, the ViewModelStore of the fragment's host activity. View models kept
 * there outlive the fragment and are shared with the activity. requireActivity throws if the
 * fragment is detached.
 */
package app.intro;

import androidx.fragment.app.Fragment;

import y.q.c.j;
import y.q.c.k;

public final class ViewModelStoreProvider extends k implements y.q.b.a {
    public final Fragment fragment;

    public ViewModelStoreProvider(Fragment fragment) {
        super(0);
        this.fragment = fragment;
    }

    @Override
    public Object c() {
        Object viewModelStore = this.fragment.requireActivity().getViewModelStore();
        j.d(viewModelStore, "requireActivity().viewModelStore");
        return viewModelStore;
    }
}
