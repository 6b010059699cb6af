/*
 * Supplies, through c(), the hosting activity's default ViewModel factory, so a view model built
 * with it is created for the activity rather than for this fragment.
 */
package com.pelvitec.soundsofplanetsandspace.ui.ixradex;

import androidx.fragment.app.Fragment;

import y.q.b.a;
import y.q.c.k;

public final class PlanetDetailFactoryProvider extends k implements a {


    public final Fragment fragment;

    public PlanetDetailFactoryProvider(Fragment fragment) {
        super(0);
        this.fragment = fragment;
    }

    @Override
    public Object c() {

        // requireActivity throws IllegalStateException when the fragment is not attached, so c()
        // must run only while it is.
        return this.fragment.requireActivity().getDefaultViewModelProviderFactory();
    }
}
