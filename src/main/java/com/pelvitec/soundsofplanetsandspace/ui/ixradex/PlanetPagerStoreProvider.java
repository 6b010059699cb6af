/*
 * Supplies, through c(), the hosting activity's ViewModelStore, so PlanetPagerFragment shares its
 * view model with the activity and other fragments.
 */
package com.pelvitec.soundsofplanetsandspace.ui.ixradex;

import androidx.fragment.app.Fragment;

import y.q.b.a;
import y.q.c.k;

public final class PlanetPagerStoreProvider extends k implements a {


    public final Fragment fragment;

    public PlanetPagerStoreProvider(Fragment fragment) {
        super(0);
        this.fragment = fragment;
    }

    @Override
    public Object c() {
        return this.fragment.requireActivity().getViewModelStore();
    }

}
