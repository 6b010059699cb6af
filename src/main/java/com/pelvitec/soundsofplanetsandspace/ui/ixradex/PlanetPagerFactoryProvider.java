/*
 * Supplies, through c(), the hosting activity's default ViewModel factory, so
 * PlanetPagerFragment's view model is created for the activity rather than for the fragment.
 */
package com.pelvitec.soundsofplanetsandspace.ui.ixradex;

import androidx.fragment.app.Fragment;

import y.q.b.a;
import y.q.c.k;

public final class PlanetPagerFactoryProvider extends k implements a {


    public final Fragment fragment;

    public PlanetPagerFactoryProvider(Fragment fragment) {
        super(0);
        this.fragment = fragment;
    }

    @Override
    public Object c() {

        return this.fragment.requireActivity().getDefaultViewModelProviderFactory();
    }
}
