package app.dalraro.comment;

import com.google.android.material.tabs.TabLayout;

/**
 * Tab setup that leaves each tab unchanged; the single instance can be reused.
 */
public final class NoOpTabConfigStrategy implements e.h.b.c.b0.d.b {
    public static final NoOpTabConfigStrategy INSTANCE = new NoOpTabConfigStrategy();

    @Override
    public final void a(TabLayout.Tab tab, int i) {
        y.q.c.j.e(tab, "$noName_0");
    }
}
