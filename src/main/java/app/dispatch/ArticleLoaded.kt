package app.dispatch

import articles.ArticleItem
import com.elmerio.features.store.blogArticle.BlogArticleViewModel
import com.elmerio.models.ArticleModel
import com.elmerio.models.ResponseModel

/** DispatchLambda kind 1: the answer of articles/{articleId} posted to the article screen. */
fun articleLoaded(owner: Any?, p1: Any?): Any? {
        // No event is posted when the response carries no article.
        val responseBody = p1 as ResponseModel<*>; (responseBody.data as ArticleModel?)?.let { (owner as BlogArticleViewModel).postEvent(ArticleItem(it)) }; return Unit
}
