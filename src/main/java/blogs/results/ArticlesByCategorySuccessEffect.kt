/*
 * Passes the articles of a GetArticlesByCategorySuccess result to the repository; any other result
 * type fails the cast.
 */
package blogs.results

import com.elmerio.features.store.blogs.BlogsFragment
import events.ArticlesResult

suspend fun BlogsFragment.handleArticlesByCategorySuccessEffect(result: ArticlesResult) { repository.storeArticles((result as GetArticlesByCategorySuccess).blogs) }
