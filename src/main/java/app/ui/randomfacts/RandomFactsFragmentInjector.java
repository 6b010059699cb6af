/*
 * Injection hook that RandomFactsFragmentBase reaches by casting its component.
 */
package app.ui.randomfacts;

import com.pelvitec.soundsofplanetsandspace.ui.spaces.randomfacts.RandomFactsFragment;

public interface RandomFactsFragmentInjector {
    void injectFragment(RandomFactsFragment fragment);
}
