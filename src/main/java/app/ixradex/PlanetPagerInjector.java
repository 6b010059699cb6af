/*
 * Contract for injecting a PlanetPagerFragment, used by BasePlanetPagerFragment.
 */
package app.ixradex;

import com.pelvitec.soundsofplanetsandspace.ui.ixradex.PlanetPagerFragment;

public interface PlanetPagerInjector {
    void inject(PlanetPagerFragment fragment);
}
