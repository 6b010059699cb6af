/* Stand-in for the obfuscated name of com.google.android.material.tabs.TabLayoutMediator: d.b is its
   TabConfigurationStrategy, the real interface, whose onConfigureTab calls the obfuscated a. */
package e.h.b.c.b0;

import com.google.android.material.tabs.TabLayout;
import com.google.android.material.tabs.TabLayoutMediator;

public final class d {
    private d() {
    }

    public interface b extends TabLayoutMediator.TabConfigurationStrategy {
        /** onConfigureTab */
        void a(TabLayout.Tab tab, int position);

        @Override
        default void onConfigureTab(TabLayout.Tab tab, int position) {
            a(tab, position);
        }
    }
}
