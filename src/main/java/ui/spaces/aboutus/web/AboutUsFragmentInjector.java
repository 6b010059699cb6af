/*
 * Injection entry point that AboutUsBaseFragment casts its generated component to and calls once.
 */
package ui.spaces.aboutus.web;

import com.pelvitec.soundsofplanetsandspace.ui.spaces.aboutus.AboutUsFragment;

public interface AboutUsFragmentInjector {
    void inject(AboutUsFragment fragment);
}
