package com.pelvitec.soundsofplanetsandspace.ui.media;

import androidx.activity.ComponentActivity;
import androidx.fragment.app.Fragment;

import androidx.lifecycle.ViewModelStore;
import y.q.b.a;
import y.q.c.j;
import y.q.c.k;

/**
 * This supplies the hosting activity's store. requireActivity throws if the fragment is not
 * attached when this is called.
 *
 * Supplies the ViewModelStore. Both indexes use the activity's store, so the fragment shares
 * instances with other screens of the same activity.
 */
public final class ViewModelStoreProvider extends k implements a {
    public final int which;
    public final Object owner;

    public ViewModelStoreProvider(Fragment fragment) {
        this(0, fragment);
    }

    public ViewModelStoreProvider(int which, Object owner) {
        super(0);
        this.which = which;
        this.owner = owner;
    }

    @Override // y.q.b.a
    public final Object c() {
        int i = this.which;
        if (i != 0) {
            if (i == 1) {
                ComponentActivity requireActivity = ((Fragment) this.owner).requireActivity();
                j.b(requireActivity, "requireActivity()");
                ViewModelStore viewModelStore = requireActivity.getViewModelStore();
                j.b(viewModelStore, "requireActivity().viewModelStore");
                return viewModelStore;
            }
            // Any index other than 0 or 1 throws a NullPointerException.
            throw null;
        }
        ComponentActivity requireActivity2 = ((Fragment) this.owner).requireActivity();
        j.b(requireActivity2, "requireActivity()");
        ViewModelStore viewModelStore2 = requireActivity2.getViewModelStore();
        j.b(viewModelStore2, "requireActivity().viewModelStore");
        return viewModelStore2;
    }
}
