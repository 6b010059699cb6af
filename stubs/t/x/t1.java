/* Stand-in for the obfuscated name of androidx.paging.PagingDataDiffer, bound to one adapter: b is its UiReceiver
   (retry, refresh), c its data-refresh listeners, each called with whether the list is empty once new pages are
   shown. */
package t.x;

import androidx.paging.PagingDataAdapter;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

public final class t1 {
    /** receiver */
    public final f2 b;
    /** dataRefreshListeners */
    public final Listeners c;

    t1(PagingDataAdapter<?, ?> adapter) {
        this.b = new f2() {
            @Override
            public void a() {
                adapter.retry();
            }

            @Override
            public void b() {
                adapter.refresh();
            }
        };
        this.c = new Listeners(adapter);
    }

    /** The data-refresh listener list: add(listener) = addDataRefreshListener. */
    public static final class Listeners {
        private final PagingDataAdapter<?, ?> adapter;

        Listeners(PagingDataAdapter<?, ?> adapter) {
            this.adapter = adapter;
        }

        public boolean add(Function1<? super Boolean, ?> listener) {
            adapter.addOnPagesUpdatedListener(() -> {
                listener.invoke(adapter.getItemCount() == 0);
                return Unit.INSTANCE;
            });
            return true;
        }
    }
}
