package com.elmerio.features.store.allComments

import app.cart.ProductsRepository
import app.cart.StoreRepository
import app.productdetails.events.GetProductCommentsEvent
import com.elmerio.bases.BaseViewModel
import com.elmerio.models.Comment
import com.elmerio.models.ResponseListModel
import com.elmerio.models.ResponseModel
import com.google.gson.Gson
import com.google.gson.JsonObject
import com.google.gson.reflect.TypeToken
import comments.CommentActionHandler
import comments.PostReportCommentSuccess

/**
 * The view model of the all-comments sheet and the report sheet, built by
 * ViewModelProviderFactory (index 1): a product's comments (GetProductCommentsEvent), a like, and a
 * report, whose answer runs through CommentActionHandler (the server's message, then
 * PostReportCommentSuccess).
 */
class AllCommentsViewModel(
    val repository: StoreRepository,
    val productsRepository: ProductsRepository,
) : BaseViewModel() {

    /** All the product's comments, newest first. */
    fun getProductComments(productId: Long) {
        launchWithCallbacks(productsRepository.cacheFirstFetchWrapper { productsRepository.productsApi.getProductComments(productId, 1, 100) }, onSuccess = {
            val comments = Gson().fromJson<ResponseListModel<Comment>>(it as JsonObject, object : TypeToken<ResponseListModel<Comment>>() {}.type)
            handleDelegate(GetProductCommentsEvent(comments.data ?: arrayListOf()))
        })
    }

    /** Likes the comment [commentId] or takes the like back; the product's comments load again. */
    fun likeComment(commentId: Long, productId: Long) {
        launchWithCallbacks(repository.cacheFirstFetchWrapper { repository.storeService.likeComment(commentId) }, onSuccess = {
            getProductComments(productId)
        })
    }

    /** Reports the comment [commentId]. */
    fun reportComment(commentId: Long) {
        launchWithCallbacks(repository.cacheFirstFetchWrapper { repository.storeService.reportComment(commentId) }, onSuccess = {
            CommentActionHandler(this, commentId, 1).invoke(Gson().fromJson(it as JsonObject, ResponseModel::class.java))
        })
    }

    /** Takes the comment [commentId] off the shown list. */
    fun hideComment(commentId: Long) = handleDelegate(PostReportCommentSuccess(commentId))
}
