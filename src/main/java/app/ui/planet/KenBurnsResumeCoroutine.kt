/*
 * Resumes the planet background KenBurnsView animation after waiting 3500 ms. It does nothing if
 * the fragment's view is gone by then.
 */
package app.ui.planet

import com.flaviofaria.kenburnsview.KenBurnsView
import com.pelvitec.soundsofplanetsandspace.R
import com.pelvitec.soundsofplanetsandspace.ui.planet.PlanetListFragment
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.delay

class KenBurnsResumeCoroutine(private val fragment: PlanetListFragment) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) = invoke()

    suspend operator fun invoke() {
        // Wait a bit before resuming the background animation of the [KenBurnsView].
        delay(3500)
        // The view is looked up after the delay, so a view destroyed while waiting is skipped.
        fragment.view?.findViewById<KenBurnsView>(R.id.planet_background_iv).let {
            it?.resume()
        }
    }
}
