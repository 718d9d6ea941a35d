/*
 * Updates one cart item: the request is wrapped in CacheFirstFetchCall, turned into a flow,
 * wrapped again by CartRequestBuilder, and its response goes to handler code 0.
 */
package app.cart.actions

import app.cart.CartItemUpdateRequest
import app.cart.CartRequestBuilder
import app.cart.CacheFirstFetchCall
import com.elmerio.features.store.cart.CartViewModel
import kotlinx.coroutines.flow.flow

class CartItemUpdateLambda(private val viewModel: CartViewModel, private val itemId: Long) {
    suspend operator fun invoke() {
        val cartRepository = viewModel.cartRepository
        // The flow is cold, so nothing is sent until requestCart collects it.
        val flow = CartItemUpdateRequest(cartRepository, itemId)
            .let { CacheFirstFetchCall(null, null, null, 0L, it) }
            .let { flow(it) }
            .let { CartRequestBuilder(it, cartRepository, 0) }
        viewModel.requestCart(
            flow = flow,
            onSuccess = CartResponseHandler(viewModel, 0)
        )
    }
}
