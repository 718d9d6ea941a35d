package comments

import F3.b1_2
import com.elmerio.features.store.allComments.AllCommentsViewModel

class ResultHandler(
    val model: AllCommentsViewModel,
    private val branch: Int
) : Function1<Any, Unit> {
    /**
     * Branch 0 wraps page comments; any other branch wraps product comments.
     */
    override fun invoke(p1: Any) {
        when (branch) {
            0 -> {
                p1 as b1_2
                model.handleDelegate(GetPageCommentsSuccess(p1))
            }

            else -> {
                p1 as b1_2
                model.handleDelegate(GetProductCommentsSuccess(p1))
            }
        }
    }
}
