/*
 * Contract for injecting a PlanetDetailFragment, used by BasePlanetDetailFragment.
 */
package app.ixradex;

import com.pelvitec.soundsofplanetsandspace.ui.ixradex.PlanetDetailFragment;

public interface PlanetDetailInjector {
    void inject(PlanetDetailFragment fragment);
}
