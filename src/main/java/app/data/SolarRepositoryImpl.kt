/*
 * Serves the app's data: planets and quiz questions are cached in Room from Firestore, while
 * scores, stories, comments, likes, profiles and shop lists are read from or written to Firestore,
 * plus one callable function. Most methods wrap a single Firestore or Functions task in
 * suspendCancellableCoroutine. Small listener classes then turn the task's success, cancel or
 * failure into one resume or cancel of that continuation. Cache refreshes hand the fetched
 * snapshot to an action launched in GlobalScope on the IO dispatcher, which writes Room and
 * SharedPreferences. Every Firestore path starts at the solarApp collection.
 */
package app.data

import android.content.SharedPreferences
import android.content.res.AssetManager
import app.model.dao.AstronomicalObjectsDao
import app.model.dao.QuestionRawDao
import app.model.dao.ScoreDao
import com.google.android.gms.tasks.TaskExecutors
import com.google.firebase.Timestamp
import com.google.firebase.auth.FirebaseUser
import com.google.firebase.firestore.FieldPath
import com.google.firebase.firestore.FieldValue
import com.google.firebase.firestore.FirebaseFirestore
import com.google.firebase.functions.FirebaseFunctions
import com.google.gson.Gson
import com.pelvitec.soundsofplanetsandspace.model.AstronomicalObjects
import com.pelvitec.soundsofplanetsandspace.model.Comment
import com.pelvitec.soundsofplanetsandspace.model.CommentLike
import com.pelvitec.soundsofplanetsandspace.model.CommentLikeResult
import com.pelvitec.soundsofplanetsandspace.model.Fact
import com.pelvitec.soundsofplanetsandspace.model.Like
import com.pelvitec.soundsofplanetsandspace.model.Profile
import com.pelvitec.soundsofplanetsandspace.model.Question
import com.pelvitec.soundsofplanetsandspace.model.QuestionRaw
import com.pelvitec.soundsofplanetsandspace.model.ReportPost
import com.pelvitec.soundsofplanetsandspace.model.Score
import com.pelvitec.soundsofplanetsandspace.model.StoryPost
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.launch
import kotlinx.coroutines.suspendCancellableCoroutine
import kotlinx.coroutines.tasks.await
import java.util.Date
import java.util.UUID
import com.google.android.gms.tasks.OnCanceledListener
import com.google.android.gms.tasks.OnFailureListener
import com.google.android.gms.tasks.OnSuccessListener
import com.google.firebase.firestore.DocumentReference
import com.google.firebase.firestore.QuerySnapshot
import com.google.firebase.firestore.SetOptions
import com.google.firebase.firestore.Transaction
import com.pelvitec.soundsofplanetsandspace.model.BriveFen
import com.pelvitec.soundsofplanetsandspace.model.PlanetWeight
import com.pelvitec.soundsofplanetsandspace.model.PurchaseItem
import kotlinx.coroutines.CancellableContinuation
import kotlin.coroutines.resume
import kotlin.coroutines.resumeWithException
import kotlin.jvm.internal.Ref
import app.model.EncryptionType
import unnamed.getCurrentUser

/**
 * The app's repository: planets, quiz questions and scores cached in Room, the rest in Firestore and Functions.
 * The nested adapters bridge Play Services task callbacks into suspended coroutines; each resumes or
 * cancels the continuation it was built with.
 */
class SolarRepositoryImpl(
    val db: FirebaseFirestore,
    val highScoreDao: ScoreDao,
    val planetsDao: AstronomicalObjectsDao,
    val questionsDao: QuestionRawDao,
    val sharedPreferences: SharedPreferences,
    private val assets: AssetManager,
    private val functions: FirebaseFunctions
) : DataManager {

    /**
     * A getter, so each use builds a fresh reference to the root collection that every path in
     * this class lies under.
     */
    private val solarApp get() = db.collection("solarApp")

    /** The planets from the Room cache, filled from Firestore when it is empty. */
    override suspend fun getPlanets(): List<AstronomicalObjects> {
        // Only an empty table triggers a fetch. The Boolean result is ignored, so an empty remote
        // list leaves the table empty, and an exception the refresh resumes with propagates out of
        // this call.
        if (planetsDao.count() == 0) updatePlanetsCache()
        // Read only after the refresh has resumed, and the action resumes with true only after its
        // insert, so a successful fetch is already stored here.
        return planetsDao.all
    }

    /**
     * The Room insert runs in GlobalScope on the IO dispatcher, not on the listener's thread, and
     * the action itself resumes the continuation.
     */
    suspend fun updatePlanetsCache() = suspendCancellableCoroutine<Boolean> { continuation ->
        solarApp.document("planets").collection("planetList").get()
            .addOnSuccessListener { snapshot ->
                GlobalScope.launch(Dispatchers.IO) { UpdateOfflinePlanetListAction(snapshot, this@SolarRepositoryImpl, continuation).run() }
            }
            .addOnCanceledListener(PlanetsCacheCancelResume(continuation))
            .addOnFailureListener(BooleanFailureResult(continuation))
    }

    /**
     * Unlike the planet refresh, this resumes with true even for an empty snapshot, since the
     * action stops early only on a null one; an exception from the Room insert reaches the caller.
     */
    suspend fun updateQuestionsCache() = suspendCancellableCoroutine<Boolean> { continuation ->
        solarApp.document("quiz").collection("offlineQuestionBank").get()
            .addOnSuccessListener { snapshot ->
                GlobalScope.launch(Dispatchers.IO) {
                    try {
                        UpdateOfflineQuestionsAction(snapshot, this@SolarRepositoryImpl).run()
                        continuation.resume(true)
                    } catch (e: Exception) {
                        continuation.resumeWithException(e)
                    }
                }
            }
            .addOnCanceledListener(QuestionsCacheCancelResume(continuation))
            .addOnFailureListener(BooleanFailureResult2(continuation))
    }

    /** The first fact at or after a random id; FactQuerySuccess falls back to the ids below it. */
    override suspend fun getRandomFact() = suspendCancellableCoroutine<Fact> { continuation ->
        val facts = solarApp.document("facts").collection("factList")
        // document() with no path only makes a reference with a new random id and writes nothing;
        // that id serves as a random starting point in the id order.
        val randomId = facts.document().id
        // Ids compare as strings, so the result is empty when the random id sorts after every
        // stored id. All three listeners run on the main thread.
        facts.whereGreaterThanOrEqualTo(FieldPath.documentId(), randomId).limit(1).get()
            .addOnSuccessListener(TaskExecutors.MAIN_THREAD, FactQuerySuccess(facts, randomId, continuation))
            .addOnCanceledListener(TaskExecutors.MAIN_THREAD, FactCancelResume(continuation))
            .addOnFailureListener(TaskExecutors.MAIN_THREAD, FactFailureResult(continuation))
    }

    /**
     * Reads one document, not a query; building the list from it is left to ScoreListSuccess2.
     */
    suspend fun getHighScores() = suspendCancellableCoroutine<List<Score>> { continuation ->
        solarApp.document("scores").collection("topScores").document("topScore").get()
            .addOnSuccessListener(ScoreListSuccess2(continuation))
            .addOnCanceledListener(TopScoresCancelResume(continuation))
            .addOnFailureListener(ScoreListFailureResult2(continuation))
    }

    /**
     * Same shape as getHighScores, but reads the superScorers document with its own set of
     * listeners.
     */
    suspend fun getSuperScorers() = suspendCancellableCoroutine<List<Score>> { continuation ->
        solarApp.document("scores").collection("topScores").document("superScorers").get()
            .addOnSuccessListener(ScoreListSuccess(continuation))
            .addOnCanceledListener(SuperScorersCancelResume(continuation))
            .addOnFailureListener(ScoreListFailureResult(continuation))
    }

    /**
     * document() picks a new random id on each call, so two calls with the same score store two
     * documents.
     */
    suspend fun saveScore(score: Score) = suspendCancellableCoroutine<Boolean> { continuation ->
        solarApp.document("scores").collection("userScores").document().set(score)
            .addOnSuccessListener(BooleanTrueSuccess(continuation))
            .addOnCanceledListener(ScoreCancelResume(continuation))
            .addOnFailureListener(BooleanFailureRethrow(continuation))
    }

    /** Each offline score gets its own id; only the newest OFFLINE_SCORES_KEPT are kept. */
    fun saveOfflineScore(score: Score) {
        // Runs on the caller's thread, since this is not a suspend function; copy leaves the
        // passed score unchanged.
        highScoreDao.insert(score.copy(id = UUID.randomUUID().toString()))
        highScoreDao.deleteOldest(OFFLINE_SCORES_KEPT)
    }

    suspend fun addComment(comment: Comment) = suspendCancellableCoroutine<Comment> { continuation ->
        val document = solarApp.document("story").collection("comments").document()
        // The stored comment carries its own document id, and a null archived becomes false; this
        // posted object, not the argument, is handed to CommentSuccess.
        val posted = comment.copy(id = document.id, archived = comment.archived ?: false)
        document.set(posted)
            .addOnSuccessListener(CommentSuccess(continuation, posted))
            .addOnCanceledListener(CommentCancelResume(continuation))
            .addOnFailureListener(CommentFailureResult(continuation))
    }

    /** The user's like of a story, and the story's like count moved by one. */
    suspend fun likeStory(story: StoryPost, like: Boolean) = suspendCancellableCoroutine<Boolean> { continuation ->
        val uid = getCurrentUser()?.uid ?: throw Exception("likeStory: no user")
        val story2 = solarApp.document("story")
        // One like document per user and story: user u1 and story s9 give u1_s9, so a repeat call
        // overwrites that document. With no signed-in user, the exception thrown while reading uid
        // leaves this call before any write.
        val likeId = "${uid}_${story.id}"
        // Both writes are in one batch, so they land together or not at all. The count moves by +1
        // for a like and by -1 for an unlike, and a null story.id makes !! throw before the
        // commit.
        db.batch()
            .set(story2.collection("storyLikes").document(likeId), Like(likeId, story.id, uid, story.title, story.created, Date(),
                story.images, story.shortDescription, story.postedBy, like))
            .update(story2.collection("stories").document(story.id!!), "likes", FieldValue.increment(if (like) 1L else -1L))
            .commit()
            .addOnSuccessListener(BooleanTrueSuccess2(continuation))
            .addOnFailureListener(BooleanFailureException(continuation))
    }

    /** The user's like of a comment, and the comment's like count moved by one. */
    suspend fun likeComment(comment: Comment, like: Boolean) = suspendCancellableCoroutine<Boolean> { continuation ->
        val uid = getCurrentUser()?.uid ?: throw Exception("likeComment: no user")
        val story = solarApp.document("story")
        // Same scheme as likeStory: the id is u1_c4 for user u1 and comment c4, both writes share
        // one batch, and comment.id must be non-null.
        val likeId = "${uid}_${comment.id}"
        db.batch()
            .set(story.collection("commentLikes").document(likeId), CommentLike(likeId, comment.storyTitle, comment.storyId,
                comment.id, uid, e.h.d.n_2.t(), comment.commentBody, comment.author, like))
            .update(story.collection("comments").document(comment.id!!), "likes", FieldValue.increment(if (like) 1L else -1L))
            .commit()
            .addOnSuccessListener(BooleanTrueSuccess3(continuation))
            .addOnFailureListener(BooleanFailureRethrow2(continuation))
    }

    /** The current user's likes among the given comments. */
    suspend fun getCommentLikes(commentIds: Set<String>): CommentLikeResult {
        // Without a signed-in user, no query runs and the result holds the asked ids with no
        // likes.
        val uid = getCurrentUser()?.uid ?: return CommentLikeResult(commentIds, emptyList())
        // Ids are queried in groups of at most ten, one await after another: 23 ids give queries
        // of 10, 10 and 3, and their results are joined in order. An empty set runs no query, and
        // a failed query throws out of this call.
        val likes = commentIds.chunked(10).flatMap { ids ->
            solarApp.document("story").collection("commentLikes").whereEqualTo("uid", uid).whereEqualTo("like", true)
                .whereIn("commentId", ids).get().await().toObjects(CommentLike::class.java)
        }
        return CommentLikeResult(commentIds, likes)
    }

    suspend fun archiveStory(postId: String, postKey: String, displayName: String) =
        archive("stories", postId, displayName, "Story $postKey archived")

    suspend fun archiveComment(postId: String, postKey: String, displayName: String) =
        archive("comments", postId, displayName, "Comment $postKey archived")

    /**
     * Only the collection name "stories" selects the story listeners; any other name selects the
     * comment ones. The update sets archived and archivedBy, fails on a missing document as any
     * Firestore update does, and hands done to the success listener.
     */
    private suspend fun archive(collection: String, id: String, by: String, done: String) =
        suspendCancellableCoroutine<String> { continuation ->
            solarApp.document("story").collection(collection).document(id)
                .update(mapOf("archived" to true, "archivedBy" to by))
                .addOnSuccessListener(if (collection == "stories") StringSuccessResume(continuation, done) else StringSuccessResume2(continuation, done))
                .addOnCanceledListener(if (collection == "stories") ArchiveStoryCancelResume(continuation) else ArchiveCommentCancelResume(continuation))
                .addOnFailureListener(if (collection == "stories") StringFailureResult(continuation) else StringFailureRethrow(continuation))
        }

    /**
     * Each report goes to a new random id, so repeated reports are stored separately.
     */
    suspend fun reportPost(report: ReportPost) = suspendCancellableCoroutine<Boolean> { continuation ->
        solarApp.document("story").collection("reports").document().set(report)
            .addOnSuccessListener(BooleanTrueSuccess(continuation))
            .addOnCanceledListener(ReportPostCancelResume(continuation))
            .addOnFailureListener(BooleanFailureResult(continuation))
    }

    /**
     * Calls scStoryShared with the story id; the function's returned data is never read, and the
     * listeners run on the main thread.
     */
    suspend fun recordStoryShare(storyId: String) = suspendCancellableCoroutine<Boolean> { continuation ->
        functions.getHttpsCallable("scStoryShared").call(mapOf("storyId" to storyId))
            .addOnSuccessListener(TaskExecutors.MAIN_THREAD, BooleanSuccessListener(continuation))
            .addOnCanceledListener(TaskExecutors.MAIN_THREAD, BooleanCancelListener(continuation))
            .addOnFailureListener(TaskExecutors.MAIN_THREAD, BooleanFailureListener(continuation))
    }

    /**
     * Saves the user's profile; an existing profile keeps its stored name. Resumes with the name that is
     * stored afterwards.
     */
    suspend fun saveUserProfile(name: String, user: FirebaseUser, isUpdate: Boolean) =
        suspendCancellableCoroutine<String> { continuation ->
            val userDoc = solarApp.document("account").collection("registeredUsers").document(user.uid)
            // A holder shared by the transaction and its success listener, so the listener resumes
            // with whichever name the transaction settled on.
            val nameRef = Ref.ObjectRef<String>().apply { element = name }
            // emailPhone falls back to the phone number when there is no email; both may be null.
            val userData: MutableMap<String, Any?> = mutableMapOf("userId" to user.uid, "name" to name,
                "profilePic" to user.photoUrl?.toString(), "emailPhone" to (user.email ?: user.phoneNumber), "lastUpdated" to Date())
            // With isUpdate, the merged map includes name, so the given name replaces the stored
            // one and is what the caller gets. The keep-stored-name rule holds only on the
            // transaction path.
            if (isUpdate) {
                userDoc.set(userData, SetOptions.merge())
                    .addOnSuccessListener(ResumeStringOnSuccess(continuation, name))
                    .addOnCanceledListener(UserProfileCancelResume(continuation))
                    .addOnFailureListener(StringFailureException(continuation))
            } else {
                // Example: a stored profile named Ann saved again as Bob keeps Ann and resumes
                // with Ann; with no stored profile, the document is written with Bob and resumes
                // with Bob.
                db.runTransaction(SaveUserTransaction(userDoc, nameRef, userData))
                    .addOnSuccessListener(UserNameSuccessListener(continuation, nameRef))
                    .addOnFailureListener(SaveUserCancelListener(continuation))
            }
        }

    /**
     * Reads the profile document by the given id; mapping the snapshot to a Profile is left to
     * ProfileSuccess.
     */
    suspend fun getProfile(userId: String) = suspendCancellableCoroutine<Profile> { continuation ->
        solarApp.document("account").collection("registeredUsers").document(userId).get()
            .addOnSuccessListener(ProfileSuccess(continuation))
            .addOnCanceledListener(ProfileCancelResume(continuation))
            .addOnFailureListener(ProfileFailureResult(continuation))
    }

    /**
     * The invite's document id is the email, so inviting the same email again replaces that
     * document; uid is null when nobody is signed in.
     */
    suspend fun saveClubInvite(email: String) = suspendCancellableCoroutine<Boolean> { continuation ->
        solarApp.document("club").collection("invites").document(email)
            .set(mapOf("email" to email, "uid" to getCurrentUser()?.uid, "created" to Timestamp.now()))
            .addOnSuccessListener(BooleanTrueSuccess3(continuation))
            .addOnCanceledListener(ClubInviteCancelResume(continuation))
            .addOnFailureListener(BooleanFailureResult2(continuation))
    }

    /**
     * Sorted by the order field; as with any Firestore orderBy, documents lacking that field are
     * left out.
     */
    suspend fun getPurchaseItems() = suspendCancellableCoroutine<List<PurchaseItem>> { continuation ->
        solarApp.document("purchase").collection("items").orderBy("order").get()
            .addOnSuccessListener(PurchaseItemSuccessListener(continuation))
            .addOnCanceledListener(PurchaseItemCancelListener(continuation))
            .addOnFailureListener(PurchaseListFailureResult(continuation))
    }

    /**
     * Same query shape as getPurchaseItems, here for planet weights.
     */
    suspend fun getPlanetWeights() = suspendCancellableCoroutine<List<PlanetWeight>> { continuation ->
        solarApp.document("weights").collection("planetWeights").orderBy("order").get()
            .addOnSuccessListener(PlanetWeightSuccessListener(continuation))
            .addOnCanceledListener(PlanetWeightCancelListener(continuation))
            .addOnFailureListener(PlanetWeightFailureListener(continuation))
    }

    /**
     * Same shape again; its failure listener cancels the continuation rather than resuming it.
     */
    suspend fun getBriveFen() = suspendCancellableCoroutine<List<BriveFen>> { continuation ->
        solarApp.document("brivefen").collection("planets").orderBy("order").get()
            .addOnSuccessListener(BriveFenListSuccess(continuation))
            .addOnCanceledListener(BriveFenCancelListener(continuation))
            .addOnFailureListener(BriveFenFailureListener(continuation))
    }

    /**
     * Reads the whole asset as text. use closes the reader even when reading throws, and a missing
     * file makes open throw an IOException.
     */
    fun readAssetText(assetManager: AssetManager, fileName: String): String =
        assetManager.open(fileName).bufferedReader().use { it.readText() }

    /** Offline questions: decoded on the caller's thread by the same rules as the online ones. */
    fun convertQuestions(rawQuestions: List<QuestionRaw>, continuation: CancellableContinuation<List<Question>>) {
        val questions = rawQuestions.map {
            // A null enc counts as NONE. Because map is inline, the return on null leaves the
            // whole function: the first question that fails stops the list and resumes with an
            // exception naming its id. The BASIC and AES converters always give null, so a single
            // such question fails the whole call.
            when (it.enc ?: EncryptionType.NONE) {
                EncryptionType.BASIC -> convertOrderQuestion(it)
                EncryptionType.AES -> convertDataQuestion(it)
                EncryptionType.NONE -> convertQuestion(it)
            } ?: return continuation.resumeWithException(Exception("question ${it.id} is null"))
        }
        // Shuffled, so each call gets a new order; the order field is carried on each question but
        // not used for sorting here.
        continuation.resume(questions.shuffled())
    }

    /**
     * Passes no second snapshot; the decoding runs in a launched coroutine, so this returns before
     * the continuation resumes.
     */
    fun convertQuestions(snapshot: QuerySnapshot, continuation: CancellableContinuation<List<Question>>) =
        launchOfflineSync(this, snapshot, null, continuation)

    /** A plain question: its options are a JSON array of strings. */
    fun convertQuestion(raw: QuestionRaw): Question? {
        // Null options, options that parse to null, or null question text all give null, while
        // malformed JSON makes Gson throw. Example: ["Mars","Venus"] becomes a two-item list.
        val options = Gson().fromJson(raw.options ?: return null, Array<String>::class.java) ?: return null
        // A missing lastUpdated becomes the current time in milliseconds.
        return Question(raw.id, raw.type, raw.imageUrl, raw.question ?: return null, arrayListOf(*options), raw.answer, raw.level,
            raw.order, raw.lastUpdated ?: Date().time)
    }

    /** Questions whose text the encoding hides: no decoder ships, so none is made. */
    fun convertDataQuestion(raw: QuestionRaw): Question? = null

    /**
     * Always null, so any BASIC question makes convertQuestions fail.
     */
    fun convertOrderQuestion(raw: QuestionRaw): Question? = null

    companion object {
        /**
         * The count handed to deleteOldest after each offline save.
         */
        const val OFFLINE_SCORES_KEPT = 100

        /** Decodes the question snapshots off the main thread and resumes the continuation. */
        @JvmStatic
        fun launchOfflineSync(
            repository: SolarRepositoryImpl,
            snapshot1: QuerySnapshot,
            snapshot2: QuerySnapshot?,
            continuation: CancellableContinuation<List<Question>>
        ) {
            @Suppress("UNCHECKED_CAST")
            val decode = QuestionSnapshotCoroutine(snapshot1 as e.h.d.z.b0_2, snapshot2 as e.h.d.z.b0_2?, n.a.l.of(continuation), repository, null) as suspend CoroutineScope.() -> Unit
            // GlobalScope ties the job to no caller, so cancelling the awaiting coroutine does not
            // stop the decoding; the continuation is its only link back.
            GlobalScope.launch(Dispatchers.Default, block = decode)
        }
    }

    class BriveFenFailureListener(
        private val continuation: CancellableContinuation<List<BriveFen>>
    ) :
        OnFailureListener {
        /**
         * Cancels the continuation with the task's exception as cause instead of resuming it, so
         * the caller's suspension ends by cancellation.
         */
        override fun onFailure(e: Exception) {
            continuation.cancel(e)
        }
    }

    class BriveFenCancelListener(
        private val continuation: CancellableContinuation<List<BriveFen>>
    ) :
        OnCanceledListener {
        /**
         * A cancelled task ends the call with an exception carrying a fixed message, not with an
         * empty list.
         */
        override fun onCanceled() {
            continuation.resumeWithException(Exception("briveFen Canceled"))
        }
    }

    class PlanetWeightFailureListener(
        private val continuation: CancellableContinuation<List<PlanetWeight>>
    ) :
        OnFailureListener {
        /**
         * Cancels with the cause, like BriveFenFailureListener.
         */
        override fun onFailure(e: Exception) {
            continuation.cancel(e)
        }
    }

    class PlanetWeightSuccessListener(
        private val continuation: CancellableContinuation<List<PlanetWeight>>
    ) :
        OnSuccessListener<QuerySnapshot> {
        /**
         * A null snapshot yields an empty list; otherwise the items follow the query's order
         * field.
         */
        override fun onSuccess(snapshot: QuerySnapshot?) {
            continuation.resume(snapshot?.toObjects(PlanetWeight::class.java) ?: emptyList())
        }
    }

    class PlanetWeightCancelListener(
        private val continuation: CancellableContinuation<List<PlanetWeight>>
    ) :
        OnCanceledListener {
        override fun onCanceled() {
            continuation.resumeWithException(Exception("planetWeight Canceled"))
        }
    }


    class ErrorMessageFailureListener(private val continuation: CancellableContinuation<String>) :
        OnFailureListener {
        override fun onFailure(e: Exception) {
            // Passes the task's exception on unchanged.
            continuation.resumeWithException(e)
        }
    }

    class SaveUserCancelListener(private val continuation: CancellableContinuation<String>) :
        OnFailureListener {
        override fun onFailure(e: Exception) {
            continuation.resumeWithException(Exception("saveUser runTransaction cancel"))
        }
    }

    class UserNameSuccessListener(
        private val continuation: CancellableContinuation<String>,
        private val nameRef: Ref.ObjectRef<String>
    ) :
        OnSuccessListener<Transaction> {
        override fun onSuccess(transaction: Transaction?) {
            // The Transaction passed in is ignored; the result comes from nameRef, which apply has
            // already set.
            continuation.resume(nameRef.element)
        }
    }

    class SaveUserTransaction(private val userDocRef: DocumentReference, private val nameRef: Ref.ObjectRef<String>, private val userData: MutableMap<String, Any?>) :
        Transaction.Function<Transaction> {
        override fun apply(transaction: Transaction): Transaction {
            // The read comes first because a Firestore transaction must finish all its reads
            // before any write, and Firestore may run this function again if the document changes
            // meanwhile.
            val user = transaction.get(userDocRef)
            if (user.exists()) {
                // A stored profile with no name yields "unknown" to the caller.
                nameRef.element = user.getString("name") ?: "unknown"
                // name is dropped from the update so the stored name stays, while the other
                // fields, lastUpdated included, are overwritten.
                userData.remove("name")
                transaction.update(userDocRef, userData.toMap())
            } else {
                // A new profile is written with the given name, which nameRef already holds.
                transaction.set(userDocRef, userData as MutableMap<String, Any?>, SetOptions.merge())
            }

            return transaction
        }
    }

    class BooleanSuccessListener(private val continuation: CancellableContinuation<Boolean>) :
        OnSuccessListener<e.h.d.a0.p> {
        override fun onSuccess(result: e.h.d.a0.p?) {
            continuation.resume(true)
        }
    }

    class BooleanCancelListener(private val continuation: CancellableContinuation<Boolean>) :
        OnCanceledListener {
        override fun onCanceled() {
            continuation.resumeWithException(Exception("shareUpdateEvent Canceled"))
        }
    }

    class BooleanFailureListener(private val continuation: CancellableContinuation<Boolean>) :
        OnFailureListener {
        override fun onFailure(e: Exception) {
            continuation.resume(true)
        }
    }


    class PurchaseItemSuccessListener(private val continuation: CancellableContinuation<List<PurchaseItem>>) :
        OnSuccessListener<QuerySnapshot> {
        override fun onSuccess(snapshot: QuerySnapshot) {
            // Each document maps to a PurchaseItem, kept in the query's order.
            val items = snapshot.toObjects(PurchaseItem::class.java)
            continuation.resume(items)
        }
    }

    class PurchaseItemCancelListener(private val continuation: CancellableContinuation<List<PurchaseItem>>) :
        OnCanceledListener {
        override fun onCanceled() {
            continuation.resumeWithException(Exception("getSubscriptions cancel"))
        }
    }
}
