package app.dalraro.comment

import androidx.paging.PagingSource.LoadParams
import androidx.paging.PagingSource.LoadResult
import androidx.paging.PagingSource
import androidx.paging.PagingState
import com.google.firebase.firestore.Query
import com.google.firebase.firestore.QuerySnapshot
import com.pelvitec.soundsofplanetsandspace.model.Comment
import kotlinx.coroutines.tasks.await
import timber.log.Timber

class CommentPagingSource(private val queryCommentByStory: Query) :
    PagingSource<QuerySnapshot, Comment>() {

    // the key of each page is the snapshot of that page; the next key is the snapshot after its last document
    override suspend fun load(
        params: LoadParams<QuerySnapshot>
    ): LoadResult<QuerySnapshot, Comment> {
        return try {

            // the first load has no key, so the first page is queried
            val nextM = params.key
            val currentPage = nextM ?: queryCommentByStory.get().await()
            if (currentPage.isEmpty) {
                return LoadResult.Page(data = emptyList(), prevKey = null, nextKey = null)
            }
            // The last document of this page is the cursor for the next query.
            val lastVisibleComment =
                currentPage.getDocuments()[currentPage.size() - 1]
            // The next page is fetched now to serve as the next key, so each load runs up to two
            // queries.
            val nextPage =
                queryCommentByStory.startAfter(
                    lastVisibleComment
                ).get()
                    .await()
            Timber.e("CommentPagingSource ${currentPage.size()} ${lastVisibleComment.id} ${nextPage.size()}")
            // prevKey is always null, so paging only moves forward; an empty next page ends paging
            // on the following load.
            LoadResult.Page(
                data = currentPage.toObjects(Comment::class.java),
                prevKey = null,
                nextKey = nextPage
            )
        } catch (e: Exception) {
            // Handle errors in this block and return LoadResult.Error for
            // expected errors (such as a network failure).
            LoadResult.Error(e)
        }
    }

    // A refresh always starts again from the first page.
    override fun getRefreshKey(state: PagingState<QuerySnapshot, Comment>): QuerySnapshot? = null
}
