/*
 * Injection entry point that BaseFragment calls with itself cast to DalraRoDetailsFragment.
 */
package app.dalraro.comment;

import com.pelvitec.soundsofplanetsandspace.ui.dalraro.DalraRoDetailsFragment;

public interface DalraRoDetailsInjector {
    void injectDetailsFragment(DalraRoDetailsFragment dalraRoDetailsFragment);
}
