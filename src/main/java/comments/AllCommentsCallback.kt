/*
 * Routes events from the comments screen to its fragment. The constructor's branch number sets how
 * the single argument is read: as a loading flag, as paging load states, as a finished report, or
 * as a comment to report. Reporting a comment chains into a branch-2 instance, so the list reloads
 * when the report sheet calls back.
 */
package comments

import androidx.paging.CombinedLoadStates
import androidx.core.os.bundleOf
import app.actions.ResetSignIn as UserLoginAction
import androidx.core.view.isGone
import com.elmerio.features.store.allComments.AllCommentsFragment
import com.elmerio.features.store.allComments.subControllers.ReportCommentSheetFragment
import com.elmerio.models.Comment
import app.databinding.LottieListBinding

class AllCommentsCallback(
    val fragment: AllCommentsFragment,
    private val branch: Int
) : Function1<Any, Unit> {
    override fun invoke(p1: Any) {
        // If the argument's type does not match the branch, the cast throws a ClassCastException,
        // so each caller must pass the type its branch expects.
        when (branch) {
            0 -> {
                val isLoading = p1 as Boolean

                with(fragment.binding as LottieListBinding?) {
                    this?.refreshLayout?.isGone = isLoading
                }

            }

            1 -> {
                p1 as CombinedLoadStates
                with(fragment.adapter) {

                    // The refresh and append states are passed together with the adapter's current
                    // item count, and the lambda hides the refresh layout while loading.
                    fragment.handleListState(
                        p1.refresh,
                        p1.append,
                        itemCount
                    ) { isLoading -> with(fragment.binding as LottieListBinding?) {
                        this?.refreshLayout?.isGone = isLoading
                    } }
                }

            }

            2 -> {
                // The Long value itself is not used; its arrival alone triggers the reload.
                p1 as Long
                fragment.refreshComments()

            }

            else -> {
                p1 as Comment
                // Users who are not logged in get the sign-in reset action instead of the sheet.
                if (fragment.userShared.isLoggedIn()) {
                    ReportCommentSheetFragment().apply {
                        // A comment with a null id is sent as 0.
                        arguments =
                            bundleOf("comment_id" to (p1.id ?: 0L))
                        callback = AllCommentsCallback(fragment, 2)
                        show(fragment.childFragmentManager, ReportCommentSheetFragment::class.java.simpleName)
                    }
                } else fragment.sendActionToActivity(UserLoginAction)
            }
        }
    }
}
