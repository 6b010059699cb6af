/*
 * A single shared TabLayoutMediator strategy that sets no text or icon on any tab; the tab is only
 * passed to j.e.
 */
package app.dalraro.comment;

import com.google.android.material.tabs.TabLayout;
import com.google.android.material.tabs.TabLayoutMediator;

public final class NoOpTabConfigStrategy implements TabLayoutMediator.TabConfigurationStrategy {
    public static final NoOpTabConfigStrategy INSTANCE = new NoOpTabConfigStrategy();

    @Override
    public final void onConfigureTab(TabLayout.Tab tab, int i) {
        y.q.c.j.e(tab, "$noName_0");
    }
}
