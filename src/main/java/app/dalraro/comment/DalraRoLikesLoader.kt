/*
 * Loads the current user's likes for stories the DalraRoViewModel has loaded but not yet
 * requested, queries Firestore on IO, and publishes them in likesData as a map keyed by story id;
 * isLoadingLikes blocks overlapping loads.
 */
package app.dalraro.comment

import app.data.SolarRepositoryImpl
import app.logging.AppLog
import com.google.firebase.auth.FirebaseAuth
import com.pelvitec.soundsofplanetsandspace.model.Like
import com.pelvitec.soundsofplanetsandspace.model.LikeResult
import com.pelvitec.soundsofplanetsandspace.ui.dalraro.DalraRoViewModel
import e.h.b.b.h.i.hl
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

suspend fun DalraRoViewModel.loadLikesForStories() {
    try {
        val result = withContext(Dispatchers.IO) {
            val storyIds = loadedStoryIds - requestedStoryIds
            if (storyIds.isEmpty() || isLoadingLikes) {
                // Returning null makes the elvis below exit the whole function, so likesData is
                // left untouched.
                return@withContext null
            }
            isLoadingLikes = true
            val dataRepository = dataManager as SolarRepositoryImpl
            AppLog.tag("LikesDebug").verbose("getLikesForStoriesAPI size= ${storyIds.size}")

            // The current user's likes are queried in chunks of ten story ids
            val result = storyIds.chunked(10).flatMap { idList ->
                val result = dataRepository.db.collection("solarApp").document("story").collection("storyLikes")
                    .whereEqualTo("uid", FirebaseAuth.getInstance().uid!!).whereEqualTo("like", true)
                    .whereIn("storyId", idList).get()

                hl.a(result)
                // Twenty-three ids become chunks of 10, 10 and 3, so three queries run in turn and
                // their likes are joined into one list.
                result.result!!.toObjects(Like::class.java)
            }

            result.let { LikeResult(storyIds, it) }.also {
                requestedStoryIds += it.request
            }
        } ?: return

        // Replaces rather than merges, so the map holds only this batch's likes; it is set after
        // withContext returns, on the caller's context.
        likesData.value = result.result.associateBy { it.storyId!! }
        isLoadingLikes = false
        AppLog.tag("LikesDebug").verbose("getLikesForStories result = ${result.result.size}")
    } catch (e: Exception) {
        // A null uid or a null task result throws here and clears the map.
        likesData.value = emptyMap()
        e.printStackTrace()
        isLoadingLikes = false
    }
}
