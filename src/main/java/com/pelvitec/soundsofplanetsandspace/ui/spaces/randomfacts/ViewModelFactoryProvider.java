/*
 * Supplies the hosting activity's default view model factory for the fragment's activity-scoped
 * view models, resolving the activity only when the lazy view model is first read.
 */
package com.pelvitec.soundsofplanetsandspace.ui.spaces.randomfacts;

import androidx.activity.ComponentActivity;
import androidx.fragment.app.Fragment;

import androidx.lifecycle.ViewModelProvider;

import y.q.b.a;
import y.q.c.k;

/**
 * Supplies the default view model factory of the owning fragment's activity (ids 0 and 1).
 */
public final class ViewModelFactoryProvider extends k implements a {
    public final int $id;
    /**
     * Cast to Fragment for both accepted ids, so it must be a fragment; requireActivity then
     * throws if that fragment is not attached.
     */
    public final Object $owner;

    public ViewModelFactoryProvider(int i, Object obj) {
        super(0);
        this.$id = i;
        this.$owner = obj;
    }

    @Override
    public final Object c() {
        int id = this.$id;
        if (id != 0) {
            if (id != 1) {
                // Ids 0 and 1 give the same result; any other id throws here.
                throw null;
            }
            ComponentActivity requireActivity = ((Fragment) this.$owner).requireActivity();
            androidx.lifecycle.ViewModelProvider.Factory defaultViewModelProviderFactory = requireActivity.getDefaultViewModelProviderFactory();
            return defaultViewModelProviderFactory;
        }
        ComponentActivity requireActivity = ((Fragment) this.$owner).requireActivity();
        androidx.lifecycle.ViewModelProvider.Factory defaultViewModelProviderFactory = requireActivity.getDefaultViewModelProviderFactory();
        return defaultViewModelProviderFactory;
    }
}
