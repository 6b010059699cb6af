package ads.inhouse.pager

import android.content.Context
import android.util.DisplayMetrics

/**
 * Picks the url for the screen density from a list ordered mdpi, hdpi, xhdpi, xxhdpi, xxxhdpi.
 */
fun getImageWithDensity(context: Context, urls: List<String>): String {
    val densityDpi = context.resources.displayMetrics.densityDpi
    val index = when {
        densityDpi <= DisplayMetrics.DENSITY_MEDIUM -> 0
        densityDpi <= DisplayMetrics.DENSITY_HIGH -> 1
        densityDpi <= DisplayMetrics.DENSITY_XHIGH -> 2
        densityDpi <= DisplayMetrics.DENSITY_XXHIGH -> 3
        else -> 4
    }
    // Throws when urls has fewer than index + 1 entries.
    return urls[index]
}
