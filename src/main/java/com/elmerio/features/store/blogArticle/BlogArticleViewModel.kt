/*
 * Fetches one article through the store repository and launchWithCallbacks. The success step casts
 * the answer to a JsonObject, parses it, and passes it with this view model to articleLoaded.
 */
package com.elmerio.features.store.blogArticle

import app.cart.StoreRepository
import app.dispatch.articleLoaded
import com.elmerio.bases.BaseViewModel
import com.elmerio.models.ArticleModel
import com.elmerio.models.ResponseModel
import com.google.gson.Gson
import com.google.gson.JsonObject
import com.google.gson.reflect.TypeToken

/**
 * The view model of the article screen, built by ViewModelProviderFactory (index 3): an article
 * (articles/{articleId}), posted as ArticleItem (DispatchLambda kind 1).
 */
class BlogArticleViewModel(
    val repository: StoreRepository,
) : BaseViewModel() {

    /**
     * The anonymous TypeToken keeps ArticleModel as the generic argument, which a plain class
     * token would lose to erasure. getArticle returns whatever launchWithCallbacks returns.
     */
    fun getArticle(articleId: String) = launchWithCallbacks(repository.cacheFirstFetchWrapper { repository.storeService.getArticle(articleId) }, onSuccess = {
        articleLoaded(this, Gson().fromJson<ResponseModel<ArticleModel>>(it as JsonObject, object : TypeToken<ResponseModel<ArticleModel>>() {}.type))
    })
}
