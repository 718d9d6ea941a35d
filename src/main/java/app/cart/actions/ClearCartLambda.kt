/*
 * Clears the cart by running CartClearRequest inside CacheFirstFetchVariant as a cold flow;
 * success goes to handler code 7, and no onError is passed to requestCart.
 */
package app.cart.actions

import app.cart.CacheFirstFetchVariant
import app.cart.CartClearRequest
import com.elmerio.features.store.cart.CartViewModel
import kotlinx.coroutines.flow.flow

class ClearCartLambda(private val viewModel: CartViewModel) {
    suspend operator fun invoke() {
        val flow = CartClearRequest(viewModel.cartRepository)
            .let { CacheFirstFetchVariant(null, null, null, 0L, it) }
            .let { flow(it) }
        viewModel.requestCart(
            flow = flow,
            onSuccess = CartResponseHandler(viewModel, 7)
        )
    }
}
