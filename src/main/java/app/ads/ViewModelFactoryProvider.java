/*
 * Supplies the default view-model factory to ViewModelLazy, casting owner to ComponentActivity
 * only when c() runs, so an owner that is not an activity fails then rather than at construction.
 * An id other than 0 or 1 reaches throw null, which raises NullPointerException.
 */
package app.ads;

import androidx.activity.ComponentActivity;

import androidx.lifecycle.ViewModelProvider;

import y.q.b.a;

public final class ViewModelFactoryProvider extends y.q.c.k implements a {
    public final int id;
    public final Object owner;

    // Both supported ids (0 and 1) resolve to the activity's own factory.
    @Override
    public final Object c() {
        int kind = this.id;
        if (kind != 0) {
            if (kind != 1) {
                throw null;
            }
            androidx.lifecycle.ViewModelProvider.Factory factory = ((ComponentActivity) this.owner).getDefaultViewModelProviderFactory();
            return factory;
        }
        androidx.lifecycle.ViewModelProvider.Factory factory = ((ComponentActivity) this.owner).getDefaultViewModelProviderFactory();
        return factory;
    }

    public ViewModelFactoryProvider(int id, Object owner) {
        super(0);
        this.id = id;
        this.owner = owner;
    }
}
