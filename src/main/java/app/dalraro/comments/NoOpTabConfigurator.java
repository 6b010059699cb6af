/*
 * Shared stateless TabLayoutMediator strategy whose callback leaves each tab as created, setting
 * no text or icon.
 */
package app.dalraro.comments;

import com.google.android.material.tabs.TabLayout;

import com.google.android.material.tabs.TabLayoutMediator;

public final class NoOpTabConfigurator implements TabLayoutMediator.TabConfigurationStrategy {
    public static final NoOpTabConfigurator INSTANCE = new NoOpTabConfigurator();

    @Override
    public final void onConfigureTab(TabLayout.Tab tab, int i) {
    }
}
