/*
 * Sends each comments request through a repository's cacheFirstFetchWrapper and
 * launchWithCallbacks, then turns the JSON answer into the screen's results. Product comments use
 * the products repository, while page comments, likes and reports use the store repository. Both
 * list loads ask for page 1 with 100 items and share one parsing helper. A like chains into a
 * product reload, and hideComment posts PostReportCommentSuccess directly without any request.
 */
package com.elmerio.features.store.allComments

import app.cart.ProductsRepository
import app.cart.StoreRepository
import com.elmerio.bases.BaseViewModel
import com.elmerio.models.Comment
import com.elmerio.models.ResponseListModel
import com.elmerio.models.ResponseModel
import com.google.gson.Gson
import com.google.gson.JsonObject
import com.google.gson.reflect.TypeToken
import androidx.paging.PagingData
import comments.CommentActionHandler
import comments.ResultHandler
import comments.PostReportCommentSuccess

/**
 * The view model of the all-comments screen and the report sheet, built by
 * ViewModelProviderFactory (index 1): a product's or a page's comments (paged, through
 * ResultHandler), a like, and a
 * report, whose answer runs through CommentActionHandler (the server's message, then
 * PostReportCommentSuccess).
 */
class AllCommentsViewModel(
    val repository: StoreRepository,
    val productsRepository: ProductsRepository,
) : BaseViewModel() {

    /** All the comments of the product [productId], as a page of the all-comments screen (ResultHandler: GetProductCommentsSuccess). */
    fun getPagedProductComments(productId: Long) {
        // Only the first 100 comments are fetched. PagingData.from wraps that fixed list, so no
        // further page is loaded.
        launchWithCallbacks(productsRepository.cacheFirstFetchWrapper { productsRepository.productsApi.getProductComments(productId, 1, 100) }, onSuccess = {
            ResultHandler(this, 1).invoke(PagingData.from(comments(it)))
        })
    }

    /** All the comments of the store page [pageId], as a page of the all-comments screen (ResultHandler: GetPageCommentsSuccess). */
    fun getPagedPageComments(pageId: String) {
        launchWithCallbacks(repository.cacheFirstFetchWrapper { repository.storeService.getPageComments(pageId, 1, 100) }, onSuccess = {
            ResultHandler(this, 0).invoke(PagingData.from(comments(it)))
        })
    }

    /**
     * The answer must be a JsonObject with the list under data, and a null data array gives an
     * empty list. Any other answer type fails the cast and throws.
     */
    private fun comments(response: Any?): List<Comment> =
        Gson().fromJson<ResponseListModel<Comment>>(response as JsonObject, object : TypeToken<ResponseListModel<Comment>>() {}.type).data ?: emptyList()

    /** Likes the comment [commentId] or takes the like back; the product's comments load again. */
    fun likeComment(commentId: Long, productId: Long) {
        // On success the reload treats productId as a product id, whichever list the like came
        // from.
        launchWithCallbacks(repository.cacheFirstFetchWrapper { repository.storeService.likeComment(commentId) }, onSuccess = {
            getPagedProductComments(productId)
        })
    }

    /** Reports the comment [commentId]. */
    fun reportComment(commentId: Long) {
        // The answer is parsed as a ResponseModel with no data type. CommentActionHandler receives
        // it together with the reported comment's id.
        launchWithCallbacks(repository.cacheFirstFetchWrapper { repository.storeService.reportComment(commentId) }, onSuccess = {
            CommentActionHandler(this, commentId, 1).invoke(Gson().fromJson(it as JsonObject, ResponseModel::class.java))
        })
    }

    /** Takes the comment [commentId] off the shown list. */
    fun hideComment(commentId: Long) = handleDelegate(PostReportCommentSuccess(commentId))
}
