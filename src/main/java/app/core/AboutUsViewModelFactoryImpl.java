package app.core;

import com.pelvitec.soundsofplanetsandspace.ui.spaces.aboutus.AboutUsViewMode;

/**
 * Receives the fragment component but keeps none of it.
 */
public class AboutUsViewModeImpl implements AboutUsViewMode.UrlObserver {

    public AboutUsViewModeImpl(AppComponent.ActivityRetainedComponentImpl.ActivityComponentImpl.FragmentComponentImpl injector) {
    }
}
