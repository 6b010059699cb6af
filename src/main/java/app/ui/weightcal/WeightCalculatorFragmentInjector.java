/*
 * Injection hook that WeightCalculatorFragmentBase reaches by casting its component.
 */
package app.ui.weightcal;

import com.pelvitec.soundsofplanetsandspace.ui.spaces.weightcal.WeightCalculatorFragment;

public interface WeightCalculatorFragmentInjector {
    void injectFragment(WeightCalculatorFragment fragment);
}
