/*
 * Turns a Firestore snapshot of planet documents into Room rows, then writes a SharedPreferences
 * value once they are stored. updatePlanetsCache builds one instance per fetch and calls run on
 * the IO dispatcher. run itself ends that call's continuation, on the empty, stored and failing
 * paths alike.
 */
package app.data

import android.content.SharedPreferences
import com.google.firebase.firestore.QuerySnapshot
import com.google.gson.Gson
import com.google.gson.reflect.TypeToken
import com.pelvitec.soundsofplanetsandspace.model.AstronomicalObjects
import kotlinx.coroutines.CancellableContinuation
import kotlinx.coroutines.CoroutineScope
import kotlin.coroutines.resume
import kotlin.coroutines.resumeWithException
import timber.log.Timber

class UpdateOfflinePlanetListAction constructor(
    private val querySnapshot: QuerySnapshot,
    private val dataManager: SolarRepositoryImpl,
    private val continuation: CancellableContinuation<Boolean>
) {
    lateinit var scope: CoroutineScope

    /**
     * Resumes the continuation with true once the planets are stored, with false on an empty snapshot, and with
     * the exception on a failure.
     */
    fun run() {
        try {
            if (querySnapshot.isEmpty) return continuation.resume(false)

            val planets = ArrayList<AstronomicalObjects>()

            for (document in querySnapshot.documents) {
                // Each document's map is turned into JSON and read back by Gson as
                // AstronomicalObjects; a document with no data, or one that parses to null, is
                // skipped.
                val astronomicalObjects = document.data?.let {
                    val gson = Gson()
                    gson.fromJson<AstronomicalObjects>(
                        gson.toJson(it),
                        AstronomicalObjectsToken().type
                    )
                }
                if (astronomicalObjects is AstronomicalObjects) {
                    planets.add(astronomicalObjects)
                }
            }

            dataManager.planetsDao.insert(*planets.toTypedArray())
            Timber.d("updateOfflinePlanetListDatabase planets = $planets")


            val editor: SharedPreferences.Editor = dataManager.sharedPreferences.edit()
            // Written only after the insert has returned, so this value is set only by a refresh
            // that reached Room.
            editor.putLong("PLANET_LIST_UPDATE_KEY", c0.b.a.e_2.N().x())
            editor.apply()
            // apply writes to disk later, but the in-memory value read back here is already the
            // new one.
            Timber.d(
                "updateOfflinePlanetListDatabase sharedPreferences ${
                    dataManager.sharedPreferences.getLong(
                        "PLANET_LIST_UPDATE_KEY",
                        -1
                    )
                }"
            )

            continuation.resume(true)
        } catch (e: Exception) {
            continuation.resumeWithException(e)
        }
    }

    class AstronomicalObjectsToken : TypeToken<AstronomicalObjects>()
}
