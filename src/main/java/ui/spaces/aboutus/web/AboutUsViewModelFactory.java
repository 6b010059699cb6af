/*
 * Creates AboutUsViewMode instances for a ViewModelProvider from the init params given at
 * construction.
 */
package ui.spaces.aboutus.web;

import androidx.lifecycle.ViewModel;
import androidx.lifecycle.ViewModelProvider;

import com.pelvitec.soundsofplanetsandspace.ui.spaces.aboutus.AboutUsViewMode;

import app.core.AboutUsViewModelFactoryImpl;

import java.util.Objects;

public final class AboutUsViewModelFactory implements ViewModelProvider.Factory {

    public final AboutUsViewMode.Factory component;
    public final AboutUsViewMode.AboutUsViewModeInitParams params;

    /**
     * modelClass is ignored: every call returns a new AboutUsViewMode cast unchecked to T, so
     * asking for another class fails only where the result is used.
     */
    @Override
    public <T extends ViewModel> T create(Class<T> modelClass) {
        AboutUsViewMode.Factory factory = this.component;
        AboutUsViewMode.AboutUsViewModeInitParams initParams = this.params;
        // Fails fast unless component is a non-null AboutUsViewModelFactoryImpl; the component itself is
        // not passed on.
        Objects.requireNonNull((AboutUsViewModelFactoryImpl) factory);
        return (T) new AboutUsViewMode(initParams);
    }

    public AboutUsViewModelFactory(AboutUsViewMode.Factory component, AboutUsViewMode.AboutUsViewModeInitParams params) {
        this.component = component;
        this.params = params;
    }
}
