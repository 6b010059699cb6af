/* Stand-in for the obfuscated name of androidx.paging.PagedList: b is its Config (a final class, so a holder of the
   real configuration). */
package t.x;

import androidx.paging.PagedList;

public final class d1 {
    private d1() {
    }

    /** PagedList.Config */
    public static final class b {
        public final PagedList.Config config;

        public b(int pageSize, int prefetchDistance, boolean enablePlaceholders, int initialLoadSizeHint, int maxSize) {
            this.config = new PagedList.Config(pageSize, prefetchDistance, enablePlaceholders, initialLoadSizeHint,
                    maxSize);
        }
    }
}
