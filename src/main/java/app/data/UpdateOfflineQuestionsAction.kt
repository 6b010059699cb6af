/*
 * Stores a Firestore snapshot of raw quiz questions in Room, then writes a SharedPreferences value
 * under LastQuestionsBankUpdate. updateQuestionsCache runs it on the IO dispatcher and resumes its
 * own continuation afterwards.
 */
package app.data

import android.content.SharedPreferences
import com.google.firebase.firestore.QuerySnapshot
import com.pelvitec.soundsofplanetsandspace.model.QuestionRaw
import kotlinx.coroutines.CoroutineScope
import timber.log.Timber

class UpdateOfflineQuestionsAction constructor(
    private val querySnapshot: QuerySnapshot?,
    private val dataManager: SolarRepositoryImpl
) {
    lateinit var scope: CoroutineScope

    fun run() {
        // A null snapshot returns before any write; an empty one still writes the preference.
        val listOfQuestions = querySnapshot?.toObjects(QuestionRaw::class.java) ?: return

       dataManager.questionsDao.insert(*listOfQuestions.toTypedArray())
        Timber.d("updateOfflineQuestionDatabase listOfQuestions = $listOfQuestions")


        val editor: SharedPreferences.Editor = dataManager.sharedPreferences.edit()
        editor.putLong("LastQuestionsBankUpdate", c0.b.a.e_2.N().x())
        editor.apply()
        Timber.d(
            "updateOfflineQuestionDatabase sharedPreferences ${
                dataManager.sharedPreferences.getLong(
                    "LastQuestionsBankUpdate",
                    -1
                )
            }"
        )
    }
}
