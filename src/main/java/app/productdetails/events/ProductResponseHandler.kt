/*
 * Handles a loaded product-details response by publishing the product to the view model and
 * starting follow-up loads for productId: suggested products, custom fields, and an offer
 * calculation that feeds a cart request. Suggested products load only when the product enables
 * them and this is neither a subsequent nor a cached load; custom fields and offers load whenever
 * data is present. Each request runs through viewModel.launchSafe, and a ViewModelCallback with
 * its own code receives the result.
 */
package app.productdetails.events

import app.cache.CacheType
import app.cart.CartRequestBuilder
import app.cart.CustomFieldFetcher
import app.cart.CustomFieldRequest
import app.cart.MaybeYouLikeFetcher
import app.cart.MaybeYouLikeRequest
import app.flows.RequestWrapper
import com.elmerio.features.store.productDetails.ProductDetailsViewModel
import com.elmerio.models.OfferModel
import com.elmerio.models.ProductDetailsResponseModel
import com.elmerio.models.ResponseListModel
import com.google.gson.Gson
import com.google.gson.reflect.TypeToken
import kotlinx.coroutines.flow.map

class ProductResponseHandler(
    private val viewModel: ProductDetailsViewModel,
    private val isSubsequentLoad: Boolean,
    private val fromCache: Boolean,
    private val productId: Long
) : (ProductDetailsResponseModel) -> Unit {

    override fun invoke(theResponse: ProductDetailsResponseModel) {
        // Every follow-up request depends on data; a response with null data can only publish the
        // loyalty prize.
        theResponse.data?.let { details ->
            viewModel.handleDelegate(ProductDetailsEvent(product = details))

            // A null features object or flag counts as false.
            val embedCategory = details.features?.showYouMayLike == true
            val pricing = viewModel.cartPriceCalculator

            // Skipping subsequent and cached loads means suggestions are requested only on a fresh
            // network load.
            if (embedCategory && !isSubsequentLoad && !fromCache)
                viewModel.launchSafe(
                    call = RequestWrapper(
                        MaybeYouLikeRequest(
                            pricing.cacheStore,
                            null,
                            CacheType.MaybeYouLikeProducts,
                            productId,
                            MaybeYouLikeFetcher(pricing, productId),
                            null
                        ),
                        2
                    ),
                    onSuccess = ViewModelCallback(viewModel, 2)
                )

            // Runs regardless of the suggestion check; onError is null, so a failed custom-field
            // load has no handler here.
            viewModel.launchSafe(
                call = RequestWrapper(
                    CustomFieldRequest(
                        pricing.cacheStore,
                        null,
                        CacheType.CustomField,
                        productId,
                        CustomFieldFetcher(pricing, productId, null),
                        null
                    ),
                    2
                ),
                onSuccess = ViewModelCallback(viewModel, 6),
                onError = null
            )

            // The three requests are launched independently, so their results can arrive in any
            // order.
            // The offers come through OfferCollector, which fills in a conditional offer's free
            // products.
            val offers = pricing.calculatePrice(productId, details.price, isSubsequentLoad).map { json ->
                Gson().fromJson<ResponseListModel<OfferModel>>(json, object : TypeToken<ResponseListModel<OfferModel>>() {}.type)
            }
            // offers is a Flow, so the Gson parsing of each JSON string from calculatePrice into a
            // ResponseListModel of OfferModel runs only when CartRequestBuilder's flow is
            // collected.
            viewModel.launchSafe(
                call = CartRequestBuilder(offers, viewModel.cartRepository, 1),
                onSuccess = ViewModelCallback(viewModel, 3)
            )
        }

        // Checked apart from data, so a prize is published even when data is null.
        theResponse.loyaltyPrize?.let {
            viewModel.handleDelegate(GetLoyaltyPrizeEvent(prize = it))
        }
    }
}
