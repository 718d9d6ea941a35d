package comments

import com.elmerio.features.store.allComments.AllCommentsFragment
import states.ArticlesResult

private suspend fun loadPageComments(fragment: AllCommentsFragment, action: ArticlesResult) {

    // Throws ClassCastException if given any other result type.
    val getPageComments = action as GetPageCommentsSuccess

    fragment.adapter.b(getPageComments.pageComments)


}
