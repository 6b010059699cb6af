/*
 * Injection hook that SleepTimerFragmentBase reaches by casting its component.
 */
package app.ui.sleeptimer;

import com.pelvitec.soundsofplanetsandspace.ui.spaces.sleeptimer.SleepTimerFragment;

public interface SleepTimerFragmentInjector {
    void injectFragment(SleepTimerFragment fragment);
}
