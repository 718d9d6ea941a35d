/*
 * Loading the form is the only call with an error path. Each save builds a map body and goes
 * through the private save, which sends it on storeService and posts UpdateRatingUi on success.
 * The three saves are separate requests, so keeping them in step order is up to the screen.
 */
package com.elmerio.features.store.ratingDetails

import actions.OrderRatingLoaded
import actions.ShowErrorMessage
import actions.UpdateRatingUi
import app.api.MiscApi
import app.cart.StoreRepository
import com.elmerio.bases.BaseViewModel
import com.elmerio.models.LanguageWords
import com.elmerio.models.OrderDetailsRating
import com.google.gson.Gson
import com.google.gson.JsonObject

/**
 * The view model of RatingDetailsFragment, built by ViewModelProviderFactory (index 35) with what
 * it reads from the object graph: an order's rating form (rating/{order_id}), which reaches the
 * screen as OrderRatingLoaded (or, refused, as ShowErrorMessage), and the store's, the shipping's
 * and the products' ratings sent step by step (rating/store, rating/shipping, rating/products),
 * each kept one moving the screen on (UpdateRatingUi).
 */
class RatingDetailsViewModel(
    val repository: StoreRepository,
    val languageWords: LanguageWords,
) : BaseViewModel() {

    fun getOrderRatings(orderId: Long) {
        // Only the data field is parsed. An error posts the throwable's message, which may be
        // null.
        launchWithCallbacks(
            repository.cacheFirstFetchWrapper { repository.storeService.getOrderRating(orderId) },
            onSuccess = {
                handleDelegate(OrderRatingLoaded(Gson().fromJson((it as JsonObject).get("data"), OrderDetailsRating::class.java)))
            },
            onError = { handleDelegate(ShowErrorMessage(it.message)) },
        )
    }

    /**
     * Sends order_id, comment and rating, with the rating as a Float, for example 4.5.
     */
    fun saveStoreRating(orderId: Long, comment: String, rating: Float) =
        save { submitStoreRating(hashMapOf("order_id" to orderId, "comment" to comment, "rating" to rating)) }

    /**
     * Sends the same keys as the store rating, plus shipping_company_id.
     */
    fun saveShippingRating(orderId: Long, comment: String, rating: Float, companyId: Int) = save {
        submitShippingRating(hashMapOf("order_id" to orderId, "comment" to comment, "rating" to rating, "shipping_company_id" to companyId))
    }

    /** [models] are the products' ratings ({product_id, rating, comment}). */
    fun saveProductsRatings(orderId: Long, models: List<JsonObject>) =
        save { submitProductRating(hashMapOf("order_id" to orderId, "products" to models)) }

    /**
     * Takes the call as a lambda with a MiscApi receiver, so each save names only its endpoint
     * method and its body.
     */
    private fun save(call: suspend MiscApi.() -> JsonObject) {
        // Only success posts UpdateRatingUi; save passes no error handler of its own.
        launchWithCallbacks(
            repository.cacheFirstFetchWrapper { repository.storeService.call() },
            onSuccess = { handleDelegate(UpdateRatingUi) },
        )
    }
}
