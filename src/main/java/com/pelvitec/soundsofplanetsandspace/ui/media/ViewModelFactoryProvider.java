package com.pelvitec.soundsofplanetsandspace.ui.media;

import androidx.activity.ComponentActivity;
import androidx.fragment.app.Fragment;

import androidx.lifecycle.ViewModelProvider;
import y.q.b.a;
import y.q.c.j;
import y.q.c.k;

/**
 * This supplies the hosting activity's default factory. requireActivity throws if the fragment is
 * not attached when this is called.
 *
 * Supplies the factory for the fragment's lazy view models. Both index 0 and index 1 return the
 * activity's default factory, so the view models are shared at activity scope.
 */
public final class ViewModelFactoryProvider extends k implements a {
    public final int which;
    public final Object owner;

    public ViewModelFactoryProvider(Fragment fragment) {
        this(0, fragment);
    }

    public ViewModelFactoryProvider(int which, Object owner) {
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
                androidx.lifecycle.ViewModelProvider.Factory defaultViewModelProviderFactory = requireActivity.getDefaultViewModelProviderFactory();
                j.b(defaultViewModelProviderFactory, "requireActivity().defaultViewModelProviderFactory");
                return defaultViewModelProviderFactory;
            }
            // Any index other than 0 or 1 throws a NullPointerException.
            throw null;
        }
        ComponentActivity requireActivity2 = ((Fragment) this.owner).requireActivity();
        j.b(requireActivity2, "requireActivity()");
        androidx.lifecycle.ViewModelProvider.Factory defaultViewModelProviderFactory2 = requireActivity2.getDefaultViewModelProviderFactory();
        j.b(defaultViewModelProviderFactory2, "requireActivity().defaultViewModelProviderFactory");
        return defaultViewModelProviderFactory2;
    }
}
