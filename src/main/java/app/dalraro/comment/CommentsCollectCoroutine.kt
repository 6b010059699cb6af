/*
 * Passes one PagingData snapshot of comments to the fragment's comment adapter through the
 * suspending submitData call.
 */
package app.dalraro.comment

import androidx.paging.PagingData
import com.pelvitec.soundsofplanetsandspace.model.Comment

class CommentsCollectCoroutine(
    private val fragment: CommentFragment
) {
    suspend fun run(pagingData: PagingData<Comment>) {
        val pagingAdapter = fragment.commentAdapter
        pagingAdapter.submitData(pagingData)
    }
}
