package com.elmerio.features.store.blogs

import androidx.paging.PagingData
import app.cart.StoreRepository
import blogs.results.GetBlogsSuccess
import blogs.results.onArticlesLoaded
import com.elmerio.bases.BaseViewModel
import com.elmerio.models.BlogArticle
import com.elmerio.models.CustomBlogsModel
import com.elmerio.models.ResponseListModel
import com.elmerio.models.ResponseModel
import com.google.gson.Gson
import com.google.gson.JsonObject
import com.google.gson.reflect.TypeToken

/**
 * The view model of the blogs screen, built by ViewModelProviderFactory (index 5): the blog's
 * tags (blog) and its articles (articles).
 */
class BlogsViewModel(
    val repository: StoreRepository,
) : BaseViewModel() {

    /** The blog's tags, then its articles. */
    fun loadBlogsPage() {
        launchWithCallbacks(repository.cacheFirstFetchWrapper { repository.storeService.getBlog() }, onSuccess = {
            Gson().fromJson<ResponseModel<CustomBlogsModel>>(it as JsonObject, object : TypeToken<ResponseModel<CustomBlogsModel>>() {}.type)
                .data?.let { blogs -> postEvent(GetBlogsSuccess(blogs)) }
        })
        loadArticles()
    }

    fun loadArticles() = launchWithCallbacks(repository.cacheFirstFetchWrapper { repository.storeService.getArticles(1, 50) }, onSuccess = {
        val articles = Gson().fromJson<ResponseListModel<BlogArticle>>(it as JsonObject, object : TypeToken<ResponseListModel<BlogArticle>>() {}.type)
        onArticlesLoaded(PagingData.from(articles.data.orEmpty()))
    })
}
