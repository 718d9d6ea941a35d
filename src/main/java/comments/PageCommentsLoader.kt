/*
 * Submits the comments from a page result to the fragment's adapter; any other result type throws
 * ClassCastException.
 */
package comments

import com.elmerio.features.store.allComments.AllCommentsFragment
import states.ArticlesResult

internal suspend fun loadPageComments(fragment: AllCommentsFragment, action: ArticlesResult) {

    val getPageComments = action as GetPageCommentsSuccess

    fragment.adapter.submitData(getPageComments.pageComments)


}
