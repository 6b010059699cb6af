/*
 * Injection contract met by the application component. BaseApplication.onCreate calls it with the
 * running app.
 */
package app.core;

import com.pelvitec.soundsofplanetsandspace.PlanetsApp;

public interface PlanetsAppInjector {
    void inject(PlanetsApp application);
}
