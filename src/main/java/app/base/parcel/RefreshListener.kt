/*
 * One object serves as both the swipe-to-refresh listener and a fragment result listener, so a
 * pull and a sign-in signal run the same reload.
 */
package app.base.parcel

import android.os.Bundle
import androidx.fragment.app.FragmentResultListener
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout
import com.elmerio.features.store.pageInfo.PageInfoFragment

/**
 * A page's reload: a pull on the page, or a sign-in elsewhere ("user_login_successful"), loads
 * the page and its comments again (the comment field then shows the signed-in customer).
 */
class RefreshListener(private val fragment: PageInfoFragment) : SwipeRefreshLayout.OnRefreshListener, FragmentResultListener {
    override fun onRefresh() {
        // The spinner stops at once rather than when the data arrives.
        fragment.binding?.swipeRefresh?.isRefreshing = false
        fragment.binding?.sendCommentCell?.updateUserViews()
        // A missing page_id reloads with an empty id.
        val pageId = fragment.arguments?.getString("page_id") ?: ""
        fragment.getViewModel().getPageInfo(pageId)
        fragment.getViewModel().getPageComments(pageId)
    }

    /**
     * The key and the bundle are ignored, so any result this listener is registered for reloads
     * the page.
     */
    override fun onFragmentResult(requestKey: String, result: Bundle) = onRefresh()
}
