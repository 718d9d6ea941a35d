/*
 * Packs a clicked article's title and id into navigation arguments.
 */
package blogs.results

import bundle.BundleBuilder
import com.elmerio.features.store.blogs.BlogsFragment
import com.elmerio.models.BlogArticle
import com.elmerio.R

// Opens the details screen of the clicked article.
fun BlogsFragment.openArticle(article: BlogArticle) {
    // A null name or id is replaced by an empty string before it goes into the bundle.
    val title = article.name ?: ""
    val articleId = article.id ?: ""
    val bundle = BundleBuilder.of("arg_title" to title, "article_id" to articleId)
    navigate(R.id.action_blogsFragment_to_articleFragment, bundle)
}
