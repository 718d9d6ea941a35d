/*
 * Serves as a one-argument callback on a PageInfoFragment that takes a comment id. Kind 0 removes
 * that comment from the adapter. Any other kind opens a report sheet for a logged-in user, or
 * otherwise dismisses the fragment. The sheet's onCommentReported is a kind-0 handler, so a
 * reported comment is then dropped from the list.
 */
package app.base.parcel

import bundle.BundleBuilder
import com.elmerio.features.store.allComments.subControllers.ReportCommentSheetFragment
import com.elmerio.features.store.pageInfo.PageInfoFragment
import actions.DismissAction
import kotlin.jvm.internal.Lambda

class CommentActionHandler(val fragment: PageInfoFragment, val kind: Int) : Lambda<Unit>(1), (Any) -> Unit {

    override fun invoke(p1: Any): Unit {

        when (kind) {
            0 -> {
                // If no comment has this id, index is -1, so the list and adapter are left
                // unchanged.
                val commentId = (p1 as Number).toLong()
                // drops the comment with this id from the shown list
                fragment.pageAdapter.run { val data = this.comments; val index = data.indexOfFirst { it.id == commentId }; if (index >= 0) { data.removeAt(index); notifyItemRemoved(index) } }
                return Unit
            }
            else -> {
                val id = (p1 as Number).toLong()
                // The id travels to the sheet in its arguments under "comment_id".
                fragment.userShared.run { if (this.isLoggedIn()) { ReportCommentSheetFragment().apply { arguments = BundleBuilder.of("comment_id" to id); this.onCommentReported = CommentActionHandler(fragment, 0) }.q(fragment.childFragmentManager, "ReportCommentSheetFragment") } else fragment.handleAction(DismissAction) }
                return Unit
            }
        }
    }
}
