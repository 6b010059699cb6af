/*
 * Supplies a ViewModelStore for CommentFragment's lazy ViewModels. Kind 0 takes the store of the
 * source fragment's activity. Kind 1 treats the source as a producer: it calls the producer's c()
 * and uses the store of the returned owner. ParentFragmentProvider is used this way to share the
 * parent fragment's ViewModels.
 */
package app.dalraro.comment;

import androidx.activity.ComponentActivity;
import androidx.fragment.app.Fragment;

import androidx.lifecycle.ViewModelStore;
import androidx.lifecycle.ViewModelStoreOwner;
import y.q.c.j;

public final class OwnerViewModelStoreProvider extends y.q.c.k implements y.q.b.a {
    public final int kind;
    public final Object source;

    public OwnerViewModelStoreProvider(int n, Object o) {
        super(0);
        this.kind = n;
        this.source = o;
    }

    @Override
    public final Object c() {
        switch (this.kind) {
            case 0:
                ComponentActivity requireActivity = ((Fragment) this.source).requireActivity();
                j.b(requireActivity, "requireActivity()");
                ViewModelStore viewModelStore = requireActivity.getViewModelStore();
                j.b(viewModelStore, "requireActivity().viewModelStore");
                return viewModelStore;
            case 1:
                // The producer is called again on every c(), and its result must be a
                // ViewModelStoreOwner or the cast throws.
                ViewModelStore viewModelStore2 = ((ViewModelStoreOwner) ((y.q.b.a) this.source).c()).getViewModelStore();
                j.b(viewModelStore2, "ownerProducer().viewModelStore");
                return viewModelStore2;
        }
        // Any other kind ends in a NullPointerException.
        throw null;
    }
}
