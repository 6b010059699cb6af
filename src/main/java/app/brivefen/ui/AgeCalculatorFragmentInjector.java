package app.brivefen.ui;

import com.pelvitec.soundsofplanetsandspace.ui.spaces.agecal.AgeCalculatorFragment;

/*
 * Injects the dependencies of an AgeCalculatorFragment
 */
public interface AgeCalculatorFragmentInjector {
    /**
     * Called once per fragment instance from InjectableFragment.inject.
     */
    void inject(AgeCalculatorFragment fragment);
}
