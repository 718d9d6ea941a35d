/*
 * Handles the response for one comment's action. Branch 0 posts the message inside the response
 * data and hides that comment. Any other branch posts the response's own message and forwards a
 * report-success result with the comment id to the model.
 */
package comments

import com.elmerio.features.store.allComments.AllCommentsViewModel
import com.elmerio.models.BaseModel
import com.elmerio.models.ResponseModel
import states.MessageWrapper

class CommentActionHandler(
    val model: AllCommentsViewModel,
    val commentId: Long,
    private val branch: Int
) : Function1<Any, Unit> {
    override fun invoke(p1: Any) {
        when (branch) {
            0 -> {
                p1 as ResponseModel<*>
                model.postAction(MessageWrapper((p1.data as BaseModel?)?.message))
                    model.hideComment(commentId)

            }

            else -> {
                p1 as ResponseModel<*>
                model.postAction(MessageWrapper(p1.message))
                model.handleDelegate(PostReportCommentSuccess(commentId))
            }
        }
    }
}
