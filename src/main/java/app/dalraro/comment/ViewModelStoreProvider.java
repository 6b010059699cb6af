/*
 * Turns a producer of a ViewModelStoreOwner into a producer of that owner's ViewModelStore. Each
 * c() call asks the wrapped producer afresh, so the owner is looked up only when the store is
 * needed.
 */
package app.dalraro.comment;

import androidx.lifecycle.ViewModelStore;
import androidx.lifecycle.ViewModelStoreOwner;

public final class ViewModelStoreProvider extends y.q.c.k implements y.q.b.a {
    public final y.q.b.a owner;

    @Override
    public Object c() {
        ViewModelStore viewModelStore = ((ViewModelStoreOwner)this.owner.c()).getViewModelStore();
        y.q.c.j.b(viewModelStore, "ownerProducer().viewModelStore");
        return viewModelStore;
    }

    public ViewModelStoreProvider(y.q.b.a ownerProducer) {
        super(0);
        this.owner = ownerProducer;

    }
}
