/*
 * Injection entry point that the base fragment's generated component is cast to so it can inject a
 * SpaceHomeFragment.
 */
package app.spaces.coroutines;

import com.pelvitec.soundsofplanetsandspace.ui.spaces.SpaceHomeFragment;

public interface SpaceHomeFragmentInjector {
    void inject(SpaceHomeFragment spaceHomeFragment);
}
