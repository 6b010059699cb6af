/*
 * Exercises the repository as the app's component builds it, under Robolectric, against Firestore,
 * Firebase Auth and the local database. build creates a fresh component and repository before each
 * test. reset terminates Firestore and clears the Auth instance, so the next test starts from new
 * instances. Suspending and task-based calls are awaited off the main thread through awaitOffMain.
 * The tests cover the planet cache, the random-fact fallback, decoding of the bundled questions,
 * offline scores, profiles and comments.
 */
package app.data

import app.core.AppComponent
import com.google.firebase.auth.FirebaseAuth
import com.google.firebase.firestore.FirebaseFirestore
import com.google.gson.Gson
import com.pelvitec.soundsofplanetsandspace.model.Comment
import com.pelvitec.soundsofplanetsandspace.model.Question
import com.pelvitec.soundsofplanetsandspace.model.QuestionRaw
import com.pelvitec.soundsofplanetsandspace.model.Score
import com.pelvitec.soundsofplanetsandspace.testing.awaitOffMain
import app.model.EncryptionType
import com.google.firebase.Timestamp
import kotlinx.coroutines.suspendCancellableCoroutine
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertThrows
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import java.util.Date

/** The repository as AppComponent builds it, over the Firestore stand-in's data file and the "sopdb" database. */
@RunWith(RobolectricTestRunner::class)
class SolarRepositoryTest {
    private lateinit var repository: SolarRepositoryImpl

    @Before
    fun build() {
        val app = RuntimeEnvironment.getApplication()
        // The app module is created from the Robolectric Application, and the repository comes
        // from the same provider the app uses.
        val component = AppComponent.createBuilder().appModule(u.a.a.c.d.a(app)).build() as AppComponent
        repository = AppComponent.provideRepository(component)
    }

    @After
    fun reset() {
        FirebaseFirestore.getInstance().terminate()
        FirebaseAuth.clearInstanceForTest()
    }

    @Test
    fun planetsComeFromTheCacheAfterARefreshInTheirOrder() {
        // Loading must yield an already sorted list whose size matches the cached row count.
        val planets = awaitOffMain { repository.getPlanets() }
        assertTrue(planets.size > 1)
        assertEquals(planets.sortedBy { it.order }, planets)
        assertEquals(planets.size, awaitOffMain { repository.planetsDao.count() })
        // -1 as the default makes a missing stamp fail the check, as would a stored 0.
        assertTrue(repository.sharedPreferences.getLong("PLANET_LIST_UPDATE_KEY", -1) > 0)
    }

    @Test
    fun aRandomFactFallsBackToTheIdsBelowTheRandomOne() {
        val facts = FirebaseFirestore.getInstance().collection("solarApp").document("facts").collection("factList")
        // All facts are deleted so only document 0 remains; whatever random id the repository
        // draws, falling back to lower ids must reach 0.
        awaitOffMain { facts.get().result!!.documents.forEach { it.reference.delete() } }
        awaitOffMain { facts.document("0").set(mapOf("id" to "0", "fact" to "The only fact")) }
        assertEquals("The only fact", awaitOffMain { repository.getRandomFact() }.fact)
    }

    @Test
    fun offlineQuestionsComeFromTheBundledBankWithTheirOptions() {
        // The bundled asset is parsed directly to get the expected set of question ids.
        val raw = Gson().fromJson(repository.readAssetText(RuntimeEnvironment.getApplication().assets, "quiz.enc"), Array<QuestionRaw>::class.java)
        // convertQuestions reports through a continuation, so it is wrapped in
        // suspendCancellableCoroutine to await its list.
        val questions = awaitOffMain { suspendCancellableCoroutine<List<Question>> { repository.convertQuestions(raw.toList(), it) } }
        assertEquals(raw.map { it.id }.toSet(), questions.map { it.id }.toSet())
        // Every converted question must keep exactly four options with its answer among them.
        assertTrue(questions.all { it.options.size == 4 && it.answer in it.options })
    }

    @Test
    fun aQuestionWhoseTextIsHiddenEndsTheBatchWithAnError() {
        // With EncryptionType.BASIC and text "x", conversion must fail, and the error must name
        // the question's id.
        val hidden = QuestionRaw("h1", question = "x", options = "[]", enc = EncryptionType.BASIC)
        val e = assertThrows(Exception::class.java) {
            awaitOffMain { suspendCancellableCoroutine<List<Question>> { repository.convertQuestions(listOf(hidden), it) } }
        }
        assertTrue(e.message!!.contains("h1"))
    }

    @Test
    fun offlineScoresAreEachKept() {
        val score = Score(userId = "u1", name = "You", outOfScore = 5, score = 3, points = 30, dateTime = Date())
        awaitOffMain { repository.saveOfflineScore(score) }
        awaitOffMain { repository.saveOfflineScore(score.copy(score = 4)) }
        // Both saves are kept as separate rows even though only score differs, and the DAO returns
        // them as 4 then 3.
        assertEquals(listOf(4, 3), awaitOffMain { repository.highScoreDao.all }.map { it.score })
    }

    @Test
    fun aProfileIsSavedOnceAndReadBack() {
        val user = awaitOffMain { FirebaseAuth.getInstance().signInAnonymously().result!!.user!! }
        // saveUserProfile returns the name it stored.
        assertEquals("Nova", awaitOffMain { repository.saveUserProfile("Nova", user, false) })
        // A second save keeps the stored name.
        assertEquals("Nova", awaitOffMain { repository.saveUserProfile("Other", user, false) })
        assertEquals("Nova", awaitOffMain { repository.getProfile(user.uid) }.name)
    }

    @Test
    fun aMissingProfileIsAnError() {
        val e = assertThrows(Exception::class.java) { awaitOffMain { repository.getProfile("nobody") } }
        // The exact message is asserted, so changing the repository's wording breaks this test.
        assertEquals("document does not exist or unknown error", e.message)
    }

    @Test
    fun aPostedCommentIsFoundByTheCommentsQuery() {
        val posted = awaitOffMain {
            // The comment is created with the current Timestamp; the query below filters on
            // archived false, so a new comment must be stored unarchived.
            repository.addComment(Comment(storyId = "story-x", commentBody = "Hello", created = Timestamp.now()))
        }
        val found = awaitOffMain {
            FirebaseFirestore.getInstance().collection("solarApp").document("story").collection("comments")
                .whereEqualTo("archived", false).whereEqualTo("storyId", "story-x").get().result!!
                .toObjects(Comment::class.java)
        }
        // Exactly one comment matches, and it carries the id addComment returned.
        assertEquals(listOf(posted.id), found.map { it.id })
    }
}
