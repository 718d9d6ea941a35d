/*
 * Has one call: a cache-first rating request wrapped in LoadingAction true and false. Only the
 * response's data array is parsed into OrderRating objects before it is posted.
 */
package com.elmerio.features.store.rating

import app.actions.LoadingAction
import app.cart.StoreRepository
import com.elmerio.bases.BaseViewModel
import com.elmerio.models.OrderRating
import com.google.gson.Gson
import com.google.gson.JsonObject
import ratings.ShowRatingsAction

/**
 * The view model of RatingFragment, built by ViewModelProviderFactory (index 36) with what it
 * reads from the object graph: the customer's delivered orders and their ratings (rating), which
 * reach the screen as ShowRatingsAction.
 */
class RatingViewModel(
    val repository: StoreRepository,
) : BaseViewModel() {

    fun fetchRatings() {
        // onStart and onCompletion send LoadingAction so the screen shows and then hides its
        // loading state around the request.
        launchWithCallbacks(
            repository.cacheFirstFetchWrapper { repository.storeService.getRating() },
            onStart = { handleDelegate(LoadingAction(true)) },
            onSuccess = { handleDelegate(ShowRatingsAction(Gson().fromJson((it as JsonObject).get("data"), Array<OrderRating>::class.java).toList())) },
            onCompletion = { handleDelegate(LoadingAction(false)) },
        )
    }
}
