/*
 * Returns, each time c() runs, the host activity's default ViewModelProvider.Factory for the given
 * fragment, so view models built with it use the activity's factory. requireActivity throws
 * IllegalStateException if the fragment is detached at that moment.
 */
package app.intro;

import androidx.fragment.app.Fragment;

import androidx.lifecycle.ViewModelProvider;

import y.q.c.j;
import y.q.c.k;

public final class ViewModelFactoryProvider extends k implements y.q.b.a {
    public final Fragment fragment;

    public ViewModelFactoryProvider(Fragment fragment) {
        super(0);
        this.fragment = fragment;
    }

    @Override
    public Object c() {
        androidx.lifecycle.ViewModelProvider.Factory defaultViewModelProviderFactory = this.fragment.requireActivity().getDefaultViewModelProviderFactory();
        j.d(defaultViewModelProviderFactory, "requireActivity().defaultViewModelProviderFactory");
        return defaultViewModelProviderFactory;
    }
}
