/*
 * Wraps loaded article lists in success events and posts them from the view model, with separate
 * events for full and category-filtered loads.
 */
package blogs.results

import app.flow.ArticleList
import com.elmerio.features.store.blogs.BlogsViewModel

fun BlogsViewModel.onArticlesLoaded(articles: ArticleList) {
    postEvent(GetArticlesSuccess(articles))
}

fun BlogsViewModel.onArticlesByCategoryLoaded(articles: ArticleList) {
    postEvent(GetArticlesByCategorySuccess(articles))
}
