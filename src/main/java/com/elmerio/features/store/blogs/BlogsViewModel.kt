/*
 * Holds the blogs tab's requests. launchSafe lets loaders outside this class run their own flows
 * through launchWithCallbacks and get each answer cast to their type. Because that cast is
 * unchecked, a wrong T fails only where the value is used. loadArticles fetches page 1 of the
 * articles, 50 at most, and hands them to onArticlesLoaded as a fixed PagingData.
 */
package com.elmerio.features.store.blogs

import androidx.paging.PagingData
import app.cart.StoreRepository
import blogs.results.onArticlesLoaded
import com.elmerio.bases.BaseViewModel
import com.elmerio.models.BlogArticle
import com.elmerio.models.ResponseListModel
import com.google.gson.Gson
import com.google.gson.JsonObject
import com.google.gson.reflect.TypeToken
import kotlinx.coroutines.Job
import kotlinx.coroutines.flow.Flow

/**
 * The view model of the blogs screen, built by ViewModelProviderFactory (index 5): the blog's
 * tags (blog, through its loader loadBlogsPage in blogs/results) and its articles (articles).
 */
class BlogsViewModel(
    val storeRepository: StoreRepository,
) : BaseViewModel() {

    /** Collects [request] with the screen's loading and error handling; each answer goes to [onSuccess]. */
    @Suppress("UNCHECKED_CAST")
    fun <T> launchSafe(request: Flow<Any>, onSuccess: (T) -> Unit): Job =
        launchWithCallbacks(request, onSuccess = { onSuccess(it as T) })

    /**
     * A null data list gives an empty PagingData, so an empty blog still reaches onArticlesLoaded.
     */
    fun loadArticles() = launchWithCallbacks(storeRepository.cacheFirstFetchWrapper { storeRepository.storeService.getArticles(1, 50) }, onSuccess = {
        val articles = Gson().fromJson<ResponseListModel<BlogArticle>>(it as JsonObject, object : TypeToken<ResponseListModel<BlogArticle>>() {}.type)
        onArticlesLoaded(PagingData.from(articles.data.orEmpty()))
    })
}
