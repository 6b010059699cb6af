/*
 * Returns the host activity's default ViewModel factory, so MelneViaFragment builds its main view
 * model the way the activity would.
 */
package com.pelvitec.soundsofplanetsandspace.ui.spaces.club;

import androidx.fragment.app.Fragment;

import y.q.b.a;
import y.q.c.k;

public final class DefaultFactorySupplier extends k implements a {
    public final Fragment fragment;

    @Override
    public Object c() {
        return fragment.requireActivity().getDefaultViewModelProviderFactory();
    }

    public DefaultFactorySupplier( Fragment fragment ) {
        super(0);
        this.fragment = fragment;
    }
}
