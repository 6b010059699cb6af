/*
 * Tests the app's Room database under Robolectric. Each test opens "sopdb" in @Before and sends
 * every DAO call through onIo, which runs it on one worker thread and waits for the result; @After
 * closes the database. The score, planet and question DAOs are checked for ordering, trimming,
 * conflict handling and aggregate queries. The last test confirms that a query on the main thread
 * is refused.
 */
package com.pelvitec.soundsofplanetsandspace.model.db

import android.database.sqlite.SQLiteConstraintException
import androidx.room.Room
import app.model.AnswerType
import app.model.EncryptionType
import app.model.Level
import com.pelvitec.soundsofplanetsandspace.model.AstronomicalObjects
import com.pelvitec.soundsofplanetsandspace.model.PlanetDescription
import com.pelvitec.soundsofplanetsandspace.model.QuestionRaw
import com.pelvitec.soundsofplanetsandspace.model.Score
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Assert.assertThrows
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import java.util.Date
import java.util.concurrent.ExecutionException
import java.util.concurrent.Executors

/** The Room layer as the app opens it: the "sopdb" database through AppDatabase_Impl and its DAOs, off the main thread. */
@RunWith(RobolectricTestRunner::class)
class AppDatabaseTest {
    /**
     * One worker thread runs all DAO calls in turn, because Room rejects queries made on the main
     * thread (see the last test).
     */
    private val io = Executors.newSingleThreadExecutor()
    private lateinit var db: AppDatabase

    /**
     * Blocks until the block has run on the worker, then rethrows the underlying cause, so
     * assertThrows sees SQLiteConstraintException rather than the ExecutionException wrapper.
     */
    private fun <T> onIo(block: () -> T): T = try {
        io.submit(block).get()
    } catch (e: ExecutionException) {
        throw e.cause!!
    }

    @Before
    fun open() {
        db = Room.databaseBuilder(RuntimeEnvironment.getApplication(), AppDatabase::class.java, "sopdb").build()
    }

    @After
    fun close() {
        db.close()
        // Each test instance has its own executor, so shutting it down here does not affect other
        // tests.
        io.shutdown()
    }

    /**
     * Only the id, score, points and time vary between scores; the other constructor arguments are
     * fixed.
     */
    private fun score(id: String, score: Int, points: Long, time: Long) =
        Score(id, "u1", "You", 10, score, points, Date(time), null, "easy")

    @Test
    fun offlineScoresAreListedBestFirstAndTrimmedToTheNewest() {
        val dao = db.scoreDao
        onIo {
            dao.insert(score("a", 5, 50, 1_000))
            dao.insert(score("b", 8, 70, 2_000))
            dao.insert(score("c", 8, 90, 3_000))
            dao.insert(score("d", 2, 10, 4_000))
        }
        // Expected order is score descending with ties broken by points descending: c (8, 90)
        // comes before b (8, 70), then a (5) and d (2).
        assertEquals(listOf("c", "b", "a", "d"), onIo { dao.all }.map { it.id })
        assertEquals(Date(3_000), onIo { dao.all }.first().dateTime)

        // Two rows are expected to survive, c and d, which hold the two latest times (3000 and
        // 4000); the older a and b are removed, and the list keeps its best-first order.
        onIo { dao.deleteOldest(2) }
        assertEquals(listOf("c", "d"), onIo { dao.all }.map { it.id })
    }

    @Test
    fun aSecondScoreUnderTheSameIdIsRefused() {
        val dao = db.scoreDao
        onIo { dao.insert(score("same", 1, 1, 1)) }
        // Unlike the planet DAO below, a second score under an existing id is not replaced: the
        // insert fails and the first row stays.
        assertThrows(SQLiteConstraintException::class.java) { onIo { dao.insert(score("same", 2, 2, 2)) } }
        assertEquals(1, onIo { dao.all }.size)
    }

    @Test
    fun thePlanetCacheKeepsItsDescriptionAndOrder() {
        val dao = db.astronomicalObjectsDao
        val earth = AstronomicalObjects(
            id = "earth", name = "Earth", nickName = "Blue planet", audioUrl = "earth.mp3", order = 3, lastUpdated = 20,
            description = PlanetDescription(lengthOfDay = Pair("Day", "24 h"), moons = Pair("Moons", listOf(AstronomicalObjects(id = "moon"))))
        )
        val mercury = AstronomicalObjects(id = "mercury", name = "Mercury", audioUrl = "mercury.mp3", order = 1, lastUpdated = 10)
        onIo { dao.insert(earth, mercury) }
        // Inserting mercury again with a new nickname replaces the stored row instead of failing,
        // so the count below stays at 2.
        onIo { dao.insert(mercury.copy(nickName = "Swift planet")) }

        val all = onIo { dao.all }
        // Rows come back sorted by order (mercury 1, earth 3), not in insert order.
        assertEquals(listOf("mercury", "earth"), all.map { it.id })
        assertEquals("Swift planet", all[0].nickName)
        assertNull(all[0].description)
        // The description survives storage; list() yields label/value pairs, with the moons list
        // reported as its size, "1".
        assertEquals(listOf(Pair("Day", "24 h"), Pair("Moons", "1")), all[1].description!!.list())
        assertEquals(2, onIo { dao.count() })
        // lastUpdated is the largest stored value: max(20, 10) = 20.
        assertEquals(20L, onIo { dao.lastUpdated })
    }

    @Test
    fun theOfflineQuestionBankGivesRandomRowsUpToTheCount() {
        val dao = db.questionRawDao
        onIo {
            dao.insert(
                QuestionRaw("q1", AnswerType.values()[0], "Which?", "[\"a\",\"b\"]", "YQ==", 5, 1, EncryptionType.NONE, 1, null, 1, null, Level.values()[0]),
                QuestionRaw("q2", question = "No enc", lastUpdated = 9),
                QuestionRaw("q3", question = "Third", lastUpdated = 7)
            )
        }
        assertEquals(3, onIo { dao.count() })
        // The largest lastUpdated among q1 (1), q2 (9) and q3 (7) is 9.
        assertEquals(9L, onIo { dao.lastUpdated })
        // getQuestions(n) returns at most n rows; asking for 10 when 3 exist returns all 3, so the
        // key set below is complete.
        assertEquals(2, onIo { dao.getQuestions(2) }.size)
        val all = onIo { dao.getQuestions(10) }.associateBy { it.id }
        assertEquals(setOf("q1", "q2", "q3"), all.keys)
        // The options column keeps the raw JSON string exactly as it was stored.
        assertEquals("[\"a\",\"b\"]", all["q1"]!!.options)
        // q2 was built with defaults for everything except question and lastUpdated; the test
        // expects NONE as its default encryption.
        assertEquals(EncryptionType.NONE, all["q2"]!!.enc)
    }

    @Test
    fun theDatabaseIsNotReadOnTheMainThread() {
        // Calling the DAO directly from the test's own thread, which is the main looper thread,
        // trips Room's main-thread check.
        val e = assertThrows(IllegalStateException::class.java) { db.scoreDao.all }
        assertTrue(e.message!!.contains("main thread"))
    }
}
