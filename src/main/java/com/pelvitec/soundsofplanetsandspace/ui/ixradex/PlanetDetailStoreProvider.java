/*
 * Supplies, through c(), the hosting activity's ViewModelStore, so view models fetched with it
 * live as long as the activity and are shared with it.
 */
package com.pelvitec.soundsofplanetsandspace.ui.ixradex;

import androidx.fragment.app.Fragment;

import y.q.b.a;
import y.q.c.k;

public final class PlanetDetailStoreProvider extends k implements a {


    public final Fragment fragment;

    public PlanetDetailStoreProvider(Fragment fragment) {
        super(0);
        this.fragment = fragment;
    }

    @Override
    public Object c() {
        return this.fragment.requireActivity().getViewModelStore();
    }

}
