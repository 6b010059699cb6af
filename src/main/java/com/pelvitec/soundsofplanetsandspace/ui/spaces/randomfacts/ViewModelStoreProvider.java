/*
 * Supplies the view model store for a lazily created view model, chosen by $id when the store is
 * first needed.
 */
package com.pelvitec.soundsofplanetsandspace.ui.spaces.randomfacts;

import androidx.activity.ComponentActivity;
import androidx.fragment.app.Fragment;

import androidx.lifecycle.ViewModelStore;
import androidx.lifecycle.ViewModelStoreOwner;

import y.q.b.a;
import y.q.c.k;

/**
 * Supplies a view model store: ids 0 and 1 use the activity of the owning fragment,
 * id 2 uses the owner returned by the wrapped producer.
 */
public final class ViewModelStoreProvider extends k implements a {
    public final int $id;
    /**
     * For ids 0 and 1 this is a Fragment; for id 2 it is a producer whose c() result must be a
     * ViewModelStoreOwner.
     */
    public final Object $owner;

    public ViewModelStoreProvider(int i, Object obj) {
        super(0);
        this.$id = i;
        this.$owner = obj;
    }

    @Override
    public final Object c() {
        int id = this.$id;
        if (id != 0) {
            if (id != 1) {
                if (id != 2) {
                    // Any id other than 0, 1 or 2 throws.
                    throw null;
                }
                // With FragmentProvider as the producer this returns the fragment's own store,
                // which is how RandomFactsViewModel gets fragment scope.
                ViewModelStore viewModelStore = ((ViewModelStoreOwner) ((a) this.$owner).c()).getViewModelStore();
                return viewModelStore;
            }
            ComponentActivity requireActivity = ((Fragment) this.$owner).requireActivity();
            ViewModelStore viewModelStore = requireActivity.getViewModelStore();
            return viewModelStore;
        }
        ComponentActivity requireActivity = ((Fragment) this.$owner).requireActivity();
        ViewModelStore viewModelStore = requireActivity.getViewModelStore();
        return viewModelStore;
    }
}
