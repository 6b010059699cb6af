/*
 * Scrolls the planet list to the planet named by a one-shot event. After each delivery, it
 * detaches every observer of that event owned by the view lifecycle.
 */
package app.ui.planet

import androidx.lifecycle.Observer
import androidx.recyclerview.widget.RecyclerView
import com.pelvitec.soundsofplanetsandspace.R
import com.pelvitec.soundsofplanetsandspace.ui.planet.PlanetListFragment
import app.ui.planet.list.AstronomicalObjectsAdapter
import app.glide.Event
import java.util.Locale

class PlanetScrollObserver(private val fragment: PlanetListFragment): Observer<Event<String>> {
    override fun onChanged(value: Event<String>) {
        // A handled event yields null, so repeat deliveries skip scrolling.
        value.getContentIfNotHandled()?.let { selectedPlanet ->
            val planets =
                (fragment.view?.findViewById<RecyclerView>(R.id.planet_list)!!.adapter as
                        AstronomicalObjectsAdapter).astronomicalObjects
            val planetIndex: Int = planets.indexOfFirst {
                // Names are lowercased with the default locale, so a match needs selectedPlanet
                // already in lowercase.
                it.name.lowercase(Locale.getDefault()) == selectedPlanet
            }
            // Both -1 (no match) and 0 (first item) skip scrolling.
            if (planetIndex > 0) {
                fragment.view?.findViewById<RecyclerView>(R.id.planet_list)?.let {
                    it.layoutManager?.scrollToPosition(planetIndex)
                }
            }
        }
        // This runs even when the content was already handled, so the observer stops after its
        // first delivery.
        fragment.mainViewModel.openDetailScreenSingleEvent.removeObservers(fragment.viewLifecycleOwner)
    }
}
