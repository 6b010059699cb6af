/*
 * Injection entry point the generated component implements so the base class can inject the media
 * detail fragment.
 */
package app.ui.media.internal;

import com.pelvitec.soundsofplanetsandspace.ui.media.MediaViewFragment;

public interface MediaViewFragmentInjector {
    void injectMediaViewFragment(final MediaViewFragment fragment);
}
