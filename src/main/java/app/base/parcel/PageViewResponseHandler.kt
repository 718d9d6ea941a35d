/*
 * Turns response objects into PageViewViewModel output, with kind naming the response type. Kind 0
 * emits a comment-list state, kind 1 emits a page-info state, and any other kind emits a message
 * from a sent-comment response.
 */
package app.base.parcel

import com.elmerio.features.store.pageInfo.PageViewViewModel
import com.elmerio.models.Comment
import com.elmerio.models.Page
import com.elmerio.models.ResponseListModel
import com.elmerio.models.ResponseModel
import com.elmerio.models.SendCommentResponse
import kotlin.jvm.internal.Lambda
import app.actions.MessageWrapper

class PageViewResponseHandler(val viewModel: PageViewViewModel, val kind: Int) : Lambda<Unit>(1), (Any) -> Unit {

    override fun invoke(p1: Any): Unit {

        when (kind) {
            0 -> {
                val res = p1 as ResponseListModel<Comment>
                // A null data list becomes an empty list, so the state is still emitted.
                viewModel.emitState(GetCommentsSuccess(res.data ?: arrayListOf()))
                return Unit
            }
            1 -> {
                // When data is null, kind 1 emits nothing.
                val res = p1 as ResponseModel<*>
                (res.data as Page?)?.let { viewModel.emitState(GetPageInfoData(it)) }
                return Unit
            }
            else -> {
                val res = p1 as ResponseModel<*>
                // A null data or message still emits a MessageWrapper, holding null.
                viewModel.emitMessage(MessageWrapper((res.data as SendCommentResponse?)?.message))
                return Unit
            }
        }
    }
}
