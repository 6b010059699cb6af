package com.pelvitec.soundsofplanetsandspace.ui.media;

import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;

import y.q.b.a;
import y.q.c.k;

/**
 * This supplies the hosting activity's store. requireActivity throws if the fragment is not
 * attached when this is called.
 */
public final class ViewModelStoreProvider extends k implements a {
    public final Fragment fragment;

    public ViewModelStoreProvider(Fragment fragment) {
        super(0);
        this.fragment = fragment;
    }

    @Nullable
    @Override
    public Object c() {
        return fragment.requireActivity().getViewModelStore();
    }
}
