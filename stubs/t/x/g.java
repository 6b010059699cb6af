/* Stand-in for the obfuscated name of androidx.paging.AsyncPagingDataDiffer, bound to one adapter: c is its
   PagingDataDiffer, e its load-state listeners (add / remove = add / removeLoadStateListener), f the current CombinedLoadStates
   (e() = value). */
package t.x;

import androidx.paging.CombinedLoadStates;
import androidx.paging.LoadState;
import androidx.paging.LoadStates;
import androidx.paging.PagingDataAdapter;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

public final class g {
    /** differBase */
    public final t1 c;
    /** loadStateListeners */
    public final Listeners e;
    /** the current load states */
    public final States f;

    g(PagingDataAdapter<?, ?> adapter) {
        this.c = new t1(adapter);
        this.e = new Listeners(adapter);
        this.f = new States();
        adapter.addLoadStateListener(states -> {
            f.value = states;
            return Unit.INSTANCE;
        });
    }

    /** The load-state listener list: add(listener) = addLoadStateListener. */
    public static final class Listeners {
        private final PagingDataAdapter<?, ?> adapter;

        Listeners(PagingDataAdapter<?, ?> adapter) {
            this.adapter = adapter;
        }

        @SuppressWarnings({"rawtypes", "unchecked"})
        public boolean add(Function1<? super CombinedLoadStates, ?> listener) {
            adapter.addLoadStateListener((Function1) listener);
            return true;
        }

        /** removeLoadStateListener */
        @SuppressWarnings({"rawtypes", "unchecked"})
        public boolean remove(Function1<? super CombinedLoadStates, ?> listener) {
            if (listener != null) {
                adapter.removeLoadStateListener((Function1) listener);
            }
            return listener != null;
        }
    }

    /** The current CombinedLoadStates; idle until the adapter reports its first states. */
    public static final class States {
        private volatile CombinedLoadStates value;

        States() {
            LoadState idle = new LoadState.NotLoading(false);
            LoadStates source = new LoadStates(idle, idle, idle);
            this.value = new CombinedLoadStates(idle, idle, idle, source, null);
        }

        /** getValue */
        public CombinedLoadStates e() {
            return value;
        }
    }
}
