/* Stand-in for the obfuscated name of the load-state listener PagingDataAdapter.withLoadStateFooter registers: n(states)
   hands the append state to the footer adapter. */
package t.x;

import androidx.paging.CombinedLoadStates;
import androidx.paging.LoadStateAdapter;

public final class r1 extends y.q.c.k implements y.q.b.l<CombinedLoadStates, y.m> {
    private final LoadStateAdapter<?> footer;

    public r1(LoadStateAdapter<?> footer) {
        super(1);
        this.footer = footer;
    }

    @Override
    public y.m n(CombinedLoadStates loadStates) {
        footer.setLoadState(loadStates.getAppend());
        return y.m.a;
    }
}
