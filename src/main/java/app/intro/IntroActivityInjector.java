/*
 * Contract for injecting a SpaceIntroActivity, used by BaseIntroActivity.
 */
package app.intro;

import com.pelvitec.soundsofplanetsandspace.ui.launch.SpaceIntroActivity;

public interface IntroActivityInjector {
    void inject(SpaceIntroActivity activity);
}
