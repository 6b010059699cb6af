/*
 * Shows a failure toast on the fragment's activity; requireActivity throws if the fragment is
 * detached.
 */
package app.ui.media.internal

import com.pelvitec.soundsofplanetsandspace.ui.media.MediaViewFragment
import unnamed.showToast

class WallpaperFailureCoroutine(private val fragment: MediaViewFragment) {
    suspend operator fun invoke() {
        fragment.requireActivity().showToast("Unable to set this image as wallpaper")
    }
}
