/*
 * Injection entry point that the generated component implements so the base class can inject the
 * media fragment.
 */
package app.ui.media.internal;

import com.pelvitec.soundsofplanetsandspace.ui.media.MediaFragment;

public interface MediaFragmentInjector {
    void injectMediaFragment(final MediaFragment fragment);
}
