/*
 * Turns paging data for the comments list into a result for the view model. Branch 0 builds a page
 * result, and any other branch builds a product result.
 */
package comments

import androidx.paging.PagingData
import com.elmerio.models.Comment
import com.elmerio.features.store.allComments.AllCommentsViewModel

class ResultHandler(
    val model: AllCommentsViewModel,
    private val branch: Int
) : Function1<Any, Unit> {
    override fun invoke(p1: Any) {
        when (branch) {
            0 -> {
                // The cast is unchecked because generic types are erased, so at runtime only
                // PagingData itself is verified.
                @Suppress("UNCHECKED_CAST")
                p1 as PagingData<Comment>
                model.handleDelegate(GetPageCommentsSuccess(p1))
            }

            else -> {
                @Suppress("UNCHECKED_CAST")
                p1 as PagingData<Comment>
                model.handleDelegate(GetProductCommentsSuccess(p1))
            }
        }
    }
}
