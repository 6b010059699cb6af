/* Stand-in for com.google.android.material.tabs.TabLayoutMediator under its half-obfuscated name (package e.h.b.c.b0):
   its TabConfigurationStrategy is the real interface. */
package e.h.b.c.b0;

public final class TabLayoutMediator {
    private TabLayoutMediator() {
    }

    public interface TabConfigurationStrategy
            extends com.google.android.material.tabs.TabLayoutMediator.TabConfigurationStrategy {
    }
}
