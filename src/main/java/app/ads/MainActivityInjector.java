/*
 * Type that InjectableActivity casts the component returned by d() to, so it can inject
 * MainActivity.
 */
package app.ads;

import com.pelvitec.soundsofplanetsandspace.ui.MainActivity;

public interface MainActivityInjector {

    void injectMainActivity(MainActivity mainActivity);

}
