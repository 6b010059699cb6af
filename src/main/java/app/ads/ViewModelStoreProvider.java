/*
 * Supplies the owner's ViewModelStore to ViewModelLazy, casting owner to ComponentActivity only
 * when c() is called. Ids other than 0 and 1 reach throw null and so raise NullPointerException.
 */
package app.ads;

import androidx.activity.ComponentActivity;

import androidx.lifecycle.ViewModelStore;

import y.q.b.a;

public final class ViewModelStoreProvider extends y.q.c.k implements a {
    public final int id;
    public final Object owner;

    // Both supported ids (0 and 1) resolve to the activity's own store.
    @Override
    public final Object c() {
        int kind = this.id;
        if (kind != 0) {
            if (kind != 1) {
                throw null;
            }
            ViewModelStore store = ((ComponentActivity) this.owner).getViewModelStore();
            return store;
        }
        ViewModelStore store = ((ComponentActivity) this.owner).getViewModelStore();
        return store;
    }

    public ViewModelStoreProvider(int id, Object owner) {
        super(0);
        this.id = id;
        this.owner = owner;
    }
}
