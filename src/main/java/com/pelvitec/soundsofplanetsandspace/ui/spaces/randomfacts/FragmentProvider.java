package com.pelvitec.soundsofplanetsandspace.ui.spaces.randomfacts;

import androidx.fragment.app.Fragment;

import y.q.b.a;
import y.q.c.k;

/**
 * Supplies the fragment itself as the owner of its own view model store.
 */
public final class FragmentProvider extends k implements a {
    public final Fragment $this_viewModels;

    public FragmentProvider(Fragment fragment) {
        super(0);
        this.$this_viewModels = fragment;
    }

    @Override
    public Object c() {
        // Returns the same fragment instance on every call, so the store is always taken from it.
        return this.$this_viewModels;
    }
}
