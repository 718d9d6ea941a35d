/*
 * Runs LoyaltyPrizeRequestLambda for one item id inside CacheFirstFetchLambda and sends success to
 * handler code 9.
 */
package app.cart.actions

import app.cart.CacheFirstFetchLambda
import app.cart.LoyaltyPrizeRequestLambda
import com.elmerio.features.store.cart.CartViewModel
import com.google.gson.JsonObject
import kotlinx.coroutines.flow.flow

class RemoveCartItemLambda(val viewModel: CartViewModel, private val itemId: Long) {
    suspend operator fun invoke() {
        val flow = LoyaltyPrizeRequestLambda(viewModel.cartRepository, itemId)
            .let { request -> CacheFirstFetchLambda(null, null, null, 0L) { request() as JsonObject } }
            .let { flow(it) }
        viewModel.requestCart(
            flow = flow,
            onSuccess = CartResponseHandler(viewModel, 9)
        )
    }
}
