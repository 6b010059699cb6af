/*
 * Kinds 0 and 1 return the activity's store, so view models built with them are shared across the
 * activity. Kind 2 yields the store of whatever owner its function returns, which is the fragment
 * itself for PlanetListVM. Any other kind throws.
 */
package com.pelvitec.soundsofplanetsandspace.ui.planet;

import androidx.activity.ComponentActivity;
import androidx.fragment.app.Fragment;
import androidx.lifecycle.ViewModelStore;
import androidx.lifecycle.ViewModelStoreOwner;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

/**
 * Supplies the view model store for the fragment's view model lazies; kind 2 asks the
 * given owner producer for its store.
 */
public final class ViewModelStoreProvider extends Lambda implements Function0 {
    public final int kind;
    public final Object owner;

    @Override
    public final Object invoke() {
        int kind = this.kind;
        if (kind != 0) {
            if (kind != 1) {
                if (kind != 2) {
                    throw null;
                }
                // The owner must be a Function0 whose result is a ViewModelStoreOwner, and
                // FragmentProvider meets both by returning its fragment.
                ViewModelStore viewModelStore = ((ViewModelStoreOwner) ((Function0) owner).invoke()).getViewModelStore();
                return viewModelStore;
            }
            ComponentActivity activity = ((Fragment) owner).requireActivity();
            ViewModelStore viewModelStore = activity.getViewModelStore();
            return viewModelStore;
        }
        ComponentActivity activity = ((Fragment) owner).requireActivity();
        ViewModelStore viewModelStore = activity.getViewModelStore();
        return viewModelStore;
    }

    public ViewModelStoreProvider(int kind, Object owner) {
        super(0);
        this.kind = kind;
        this.owner = owner;
    }
}
