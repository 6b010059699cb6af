package app.core;

import com.pelvitec.soundsofplanetsandspace.PlanetsApp;

/**
 * Injection entry point for the application object.
 */
public interface AppComponent2 {
    void inject(PlanetsApp application);
}
