package app.ixradex

import android.content.res.ColorStateList
import android.graphics.Bitmap
import androidx.palette.graphics.Palette
import com.google.android.material.floatingactionbutton.FloatingActionButton
import com.pelvitec.soundsofplanetsandspace.R
import com.pelvitec.soundsofplanetsandspace.ui.ixradex.PlanetDetailFragment
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

/**
 * Picks the colours of the planet image and tints the play button with them.
 */
class PlanetPaletteCoroutine(
    private val fragment: PlanetDetailFragment,
    private val bitmap: Bitmap
) : suspend (CoroutineScope) -> Unit {

    override suspend fun invoke(scope: CoroutineScope) {
        // The palette is computed off the main thread; the view is touched back on it.
        val palette = withContext(Dispatchers.Default) { Palette.from(bitmap).generate() }
        // With neither a vibrant nor a dominant swatch, the button keeps its current tints.
        val swatch = palette.vibrantSwatch ?: palette.dominantSwatch ?: return
        // The view may be gone by the time the palette is ready.
        fragment.view?.findViewById<FloatingActionButton>(R.id.play_fab)?.let {
            it.backgroundTintList = ColorStateList.valueOf(swatch.rgb)
            // Palette picks bodyTextColor to contrast with rgb, so the icon stays readable on the
            // new tint.
            it.imageTintList = ColorStateList.valueOf(swatch.bodyTextColor)
        }
    }
}
