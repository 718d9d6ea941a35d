/*
 * Submits the comments from a product result to the fragment's adapter; any other result type
 * throws ClassCastException.
 */
package comments

import com.elmerio.features.store.allComments.AllCommentsFragment
import states.ArticlesResult

internal suspend fun loadProductComments(fragment: AllCommentsFragment, action: ArticlesResult) {

    val getProductComments = action as GetProductCommentsSuccess

    fragment.adapter.submitData(getProductComments.productComments)


}
