/*
 * Refreshes the planets cache only when a timestamp stored in the view model's shared preferences
 * is below the value from c0.b.a.e_2.N().x(). Any exception during the refresh is printed and
 * swallowed.
 */
package app.planet.quiz

import com.pelvitec.soundsofplanetsandspace.ui.planet.viewmodel.PlanetListVM
import app.data.SolarRepositoryImpl
import kotlinx.coroutines.CoroutineScope
import timber.log.Timber

class PlanetListUpdateCoroutine(
    private val viewModel: PlanetListVM) : suspend (CoroutineScope) -> Unit {

    /**
     * The scope argument is ignored; this only delegates to the no-argument invoke.
     */
    override suspend fun invoke(scope: CoroutineScope) = invoke()

    suspend operator fun invoke() {
        // A missing key reads as -1, so the update runs whenever the compared value is zero or
        // more.
        if(viewModel.sharedPreferences.getLong("PLANET_LIST_UPDATE_KEY", -1) >=
            c0.b.a.e_2.N().x()) {
            Timber.d("updateQuizOfflineQuestionsBank data not fetched " +
                    "as lastUpdateDate > LocalDate.now()")
        } else {
            Timber.d("updateQuizOfflineQuestionsBank inside " +
                    "lastUpdateDate < LocalDate.now()")
            try {
                (viewModel.dataManager as SolarRepositoryImpl).updatePlanetsCache()
            } catch (e: java.lang.Exception) {
                e.printStackTrace()
            }
        }
    }
}
