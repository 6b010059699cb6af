package app.data

import com.pelvitec.soundsofplanetsandspace.model.AstronomicalObjects
import com.pelvitec.soundsofplanetsandspace.model.Fact

/**
 * What the view models ask of the repository without knowing its kind; SolarRepositoryImpl holds the rest.
 */
interface DataManager {
    /**
     * Both calls suspend, so they must be called from a coroutine.
     */
    suspend fun getPlanets(): List<AstronomicalObjects>

    suspend fun getRandomFact(): Fact
}
