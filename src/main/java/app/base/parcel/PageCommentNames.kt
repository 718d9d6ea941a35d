/*
 * Gives the page screen's comment handling short entry points onto existing members. Each alias
 * reads or writes the same field or call underneath, so setting the report callback through it
 * replaces the sheet's own callback.
 */
package app.base.parcel

import androidx.fragment.app.FragmentManager
import app.storage.UserSession
import com.elmerio.features.store.allComments.subControllers.ReportCommentSheetFragment
import com.elmerio.features.store.pageInfo.PageInfoFragment
import com.elmerio.features.store.pageInfo.getSessionManager

/** The page's comments listener: kind 1, a comment's report. */
fun CommentActionHandler(fragment: PageInfoFragment) = CommentActionHandler(fragment, 1)

/** The signed-in customer's session, as the page's comment handler names it. */
internal val PageInfoFragment.userShared: UserSession get() = getSessionManager()

/** The report sheet's [ReportCommentSheetFragment.callback], which gets the reported comment's id. */
internal var ReportCommentSheetFragment.onCommentReported: ((Any) -> Unit)?
    get() = callback
    set(value) { callback = value }

/**
 * Same as show(manager, tag): the sheet is added through the given manager under that tag.
 */
internal fun ReportCommentSheetFragment.q(manager: FragmentManager, tag: String) = show(manager, tag)
