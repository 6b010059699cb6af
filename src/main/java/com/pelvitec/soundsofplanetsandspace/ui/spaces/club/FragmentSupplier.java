/*
 * Returns the fragment it holds, so that ViewModelStoreSupplier index 1 can read this fragment's
 * own store for the club view model.
 */
package com.pelvitec.soundsofplanetsandspace.ui.spaces.club;

import androidx.fragment.app.Fragment;

import y.q.b.a;
import y.q.c.k;

public final class FragmentSupplier extends k implements a {
    public final Fragment fragment;

    @Override
    public Object c() {
        return fragment;
    }

    public FragmentSupplier( Fragment fragment ) {
        super(0);
        this.fragment = fragment;
    }
}
