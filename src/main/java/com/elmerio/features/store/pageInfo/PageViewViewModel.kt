/*
 * Three requests share one shape: each runs through the repository's cacheFirstFetchWrapper and
 * parses the JSON reply with Gson into a typed response. The response goes to a
 * PageViewResponseHandler built with this view model and a different number for each request.
 * emitState and emitMessage let the screen push its own actions through the same two channels.
 */
package com.elmerio.features.store.pageInfo

import app.actions.MessageWrapper
import app.base.parcel.PageViewResponseHandler
import app.base.state.ArticlesResult
import app.cart.StoreRepository
import com.elmerio.bases.BaseViewModel
import com.elmerio.models.Comment
import com.elmerio.models.Page
import com.elmerio.models.ResponseListModel
import com.elmerio.models.ResponseModel
import com.elmerio.models.SendCommentResponse
import com.google.gson.Gson
import com.google.gson.JsonObject
import com.google.gson.reflect.TypeToken

/**
 * The view model of a store page, built by ViewModelProviderFactory (index 28): the page
 * (store/pages/{page_id}), its comments, and a comment sent; the answers go to the screen through
 * PageViewResponseHandler.
 */
class PageViewViewModel(
    val repository: StoreRepository,
) : BaseViewModel() {

    /**
     * The anonymous TypeToken subclass keeps the generic argument Page, which a plain class
     * literal would lose to erasure.
     */
    fun getPageInfo(pageId: String) = launchWithCallbacks(repository.cacheFirstFetchWrapper { repository.storeService.getStorePage(pageId) }, onSuccess = {
        PageViewResponseHandler(this, 1)(Gson().fromJson<ResponseModel<Page>>(it as JsonObject, object : TypeToken<ResponseModel<Page>>() {}.type))
    })

    /**
     * Only the first page, of up to 50 comments, is requested.
     */
    fun getPageComments(pageId: String) = launchWithCallbacks(repository.cacheFirstFetchWrapper { repository.storeService.getPageComments(pageId, 1, 50) }, onSuccess = {
        PageViewResponseHandler(this, 0)(Gson().fromJson<ResponseListModel<Comment>>(it as JsonObject, object : TypeToken<ResponseListModel<Comment>>() {}.type))
    })

    /** Sends [comment] on the page; the store's message shows, and the comments load again with it. */
    fun sendArticleFeedback(pageId: String, comment: String) = launchWithCallbacks(repository.cacheFirstFetchWrapper {
        // On success the handler runs first, then getPageComments fetches the list again, so the
        // new comment shows without reloading the screen.
        repository.storeService.postPageComment(pageId, hashMapOf("content" to comment))
    }, onSuccess = {
        PageViewResponseHandler(this, 2)(Gson().fromJson<ResponseModel<SendCommentResponse>>(it as JsonObject, object : TypeToken<ResponseModel<SendCommentResponse>>() {}.type))
        getPageComments(pageId)
    })

    fun emitState(state: ArticlesResult) = handleDelegate(state)

    fun emitMessage(message: MessageWrapper) = postAction(message)
}
