/*
 * Fetches page 1 of a tag's articles, at most 50, through the store repository and posts them with
 * postEvent as a BlogsByTagEvent.
 */
package com.elmerio.features.store.blogsByTag

import androidx.paging.PagingData
import app.cart.StoreRepository
import blogtags.BlogsByTagEvent
import com.elmerio.bases.BaseViewModel
import com.elmerio.models.BlogArticle
import com.elmerio.models.ResponseListModel
import com.google.gson.Gson
import com.google.gson.JsonObject
import com.google.gson.reflect.TypeToken

/**
 * The view model of a tag's articles, built by ViewModelProviderFactory (index 4): the articles
 * of a tag (articles/{tagId}).
 */
class BlogsByTagViewModel(
    val repository: StoreRepository,
) : BaseViewModel() {

    /**
     * A null data list is sent as an empty PagingData, so an empty tag still produces an event.
     */
    fun loadArticles(tagId: String) = launchWithCallbacks(repository.cacheFirstFetchWrapper { repository.storeService.getArticlesByTag(tagId, 1, 50) }, onSuccess = {
        val articles = Gson().fromJson<ResponseListModel<BlogArticle>>(it as JsonObject, object : TypeToken<ResponseListModel<BlogArticle>>() {}.type)
        postEvent(BlogsByTagEvent(PagingData.from(articles.data.orEmpty())))
    })
}
