/* Stand-in for the obfuscated name of androidx.paging.PagingDataDiffer, bound to one adapter: b is its UiReceiver
   (retry, refresh), c its data-refresh listeners, each called with whether the list is empty once new pages are
   shown. */
package t.x;

import androidx.paging.PagingDataAdapter;

import java.util.HashMap;
import java.util.Map;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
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

    /** The data-refresh listener list: add / remove(listener) = add / removeDataRefreshListener. */
    public static final class Listeners {
        private final PagingDataAdapter<?, ?> adapter;
        private final Map<Object, Function0<Unit>> added = new HashMap<>();

        Listeners(PagingDataAdapter<?, ?> adapter) {
            this.adapter = adapter;
        }

        public boolean add(Function1<? super Boolean, ?> listener) {
            // Fires on every pages update, appends too. Paging's data-refresh listeners fire only
            // when a new generation is presented.
            Function0<Unit> onPagesUpdated = () -> {
                listener.invoke(adapter.getItemCount() == 0);
                return Unit.INSTANCE;
            };
            added.put(listener, onPagesUpdated);
            adapter.addOnPagesUpdatedListener(onPagesUpdated);
            return true;
        }

        public boolean remove(Object listener) {
            Function0<Unit> onPagesUpdated = added.remove(listener);
            if (onPagesUpdated != null) {
                adapter.removeOnPagesUpdatedListener(onPagesUpdated);
            }
            return onPagesUpdated != null;
        }
    }
}
