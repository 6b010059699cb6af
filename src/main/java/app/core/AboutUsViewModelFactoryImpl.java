/*
 * Factory for the about-us view model that accepts the fragment-level injector, keeps no reference
 * to it and adds no methods.
 */
package app.core;

import com.pelvitec.soundsofplanetsandspace.ui.spaces.aboutus.AboutUsViewMode;

public class AboutUsViewModelFactoryImpl implements AboutUsViewMode.Factory {

    public AboutUsViewModelFactoryImpl(AppComponent.ActivityRetainedComponentImpl.ActivityComponentImpl.FragmentComponentImpl injector) {
    }
}
