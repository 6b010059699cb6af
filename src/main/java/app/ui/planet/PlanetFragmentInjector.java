/*
 * Component contract that injects a PlanetListFragment; PlanetFragmentBase casts its generated
 * component to this type.
 */
package app.ui.planet;

import com.pelvitec.soundsofplanetsandspace.ui.planet.PlanetListFragment;

public interface PlanetFragmentInjector {

    void inject(PlanetListFragment planetListFragment);

}
