/*
 * Sets the bitmap from the fragment's fullscreen image view as the device wallpaper. It then
 * launches a success or failure toast coroutine on the main dispatcher in the fragment's view
 * lifecycle scope. The work in run happens synchronously in the caller's context.
 */
package app.ui.media.internal

import android.app.WallpaperManager
import android.graphics.drawable.BitmapDrawable
import androidx.lifecycle.lifecycleScope
import com.ortiz.touchview.TouchImageView
import com.pelvitec.soundsofplanetsandspace.R
import com.pelvitec.soundsofplanetsandspace.ui.media.MediaViewFragment
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import java.io.IOException

class SetWallpaperCoroutine(
    private val fragment: MediaViewFragment,
    private val wallpaperManager: WallpaperManager) : suspend (CoroutineScope) -> Unit {

    override suspend fun invoke(scope: CoroutineScope) = run()

    fun run() {
        try {
            // This throws if the view is gone or the drawable is not a BitmapDrawable. Only
            // IOException is caught below, so those errors propagate.
            val wallpaperBitmap =
                (fragment.view?.findViewById<TouchImageView>(R.id.fullscreen_iv)!!.drawable as BitmapDrawable).bitmap
            wallpaperManager.setBitmap(wallpaperBitmap)
            // The view is checked first because reading viewLifecycleOwner without a view throws.
            if (fragment.view != null)
                fragment.viewLifecycleOwner.lifecycleScope.launch(Dispatchers.Main) {
                    WallpaperSuccessCoroutine(fragment).invoke()
                }
        } catch (e: IOException) {
            e.printStackTrace()
            if (fragment.view != null)
                fragment.viewLifecycleOwner.lifecycleScope.launch(Dispatchers.Main) {
                    WallpaperFailureCoroutine(fragment).invoke()
                }
        }
    }
}
