/*
 * Supplies the ViewModelStore for MelneViaFragment's lazy view models, with the index choosing the
 * source, so the main view model is shared at activity scope and the club view model is kept per
 * fragment.
 */
package com.pelvitec.soundsofplanetsandspace.ui.spaces.club;

import androidx.activity.ComponentActivity;
import androidx.fragment.app.Fragment;

import androidx.lifecycle.ViewModelStore;
import androidx.lifecycle.ViewModelStoreOwner;

import y.q.b.a;
import y.q.c.k;

public final class ViewModelStoreSupplier extends k implements a {
    public final int index;
    public final Object target;

    // 0: store of the fragment's activity, 1: store of the owner the target supplies
    @Override
    public final Object c() {
        Object result;
        switch(this.index) {
            case 0:
                // requireActivity throws IllegalStateException when the fragment is not attached,
                // so the lazy value must be read after attachment.
                ComponentActivity activity = ((Fragment)this.target).requireActivity();
                ViewModelStore activityStore = activity.getViewModelStore();
                result = activityStore;
                break;
            case 1:
                a ownerProducer = (a)this.target;
                // The supplier's result must be a ViewModelStoreOwner, as the fragment from
                // FragmentSupplier is.
                ViewModelStore ownerStore = ((ViewModelStoreOwner)ownerProducer.c()).getViewModelStore();
                result = ownerStore;
                break;
            default:
                throw null;
        }

        return result;
    }

    public ViewModelStoreSupplier(int index, Object target) {
        super(0);
        this.index = index;
        this.target = target;
    }
}
