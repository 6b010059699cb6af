package app.data

import android.content.SharedPreferences
import com.google.firebase.firestore.QuerySnapshot
import com.pelvitec.soundsofplanetsandspace.model.QuestionRaw
import kotlinx.coroutines.CoroutineScope

class UpdateOfflineQuestionsAction constructor(
    private val querySnapshot: QuerySnapshot?,
    private val dataManager: SolarRepositoryImpl
) {
    lateinit var scope: CoroutineScope

    fun run() {
        // A null snapshot skips both the insert and the timestamp update.
        val listOfQuestions = querySnapshot?.toObjects(QuestionRaw::class.java) ?: return

       // An empty snapshot still inserts nothing but advances the timestamp below.
       dataManager.questionsDao.insert(*listOfQuestions.toTypedArray())
        d0.a.a.c.a("updateOfflineQuestionDatabase listOfQuestions = $listOfQuestions")


        val editor: SharedPreferences.Editor = dataManager.sharedPreferences.edit()
        // Records when the question bank was last refreshed; -1 in the log means no value has been
        // stored yet.
        editor.putLong("LastQuestionsBankUpdate", c0.b.a.e_2.N().x())
        editor.apply()
        d0.a.a.c.a(
            "updateOfflineQuestionDatabase sharedPreferences ${
                dataManager.sharedPreferences.getLong(
                    "LastQuestionsBankUpdate",
                    -1
                )
            }"
        )
    }
}
