package app.dalraro.comment;

import com.pelvitec.soundsofplanetsandspace.ui.dalraro.DalraRoFragment;

/**
 * InjectableDalraRoFragment casts its generated component to this type, so that component must
 * implement it.
 */
public interface DalraRoFragmentInjector {
    void injectDalraRoFragment(DalraRoFragment dalraRoFragment);
}
