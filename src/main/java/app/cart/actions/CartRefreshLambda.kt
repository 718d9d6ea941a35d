/*
 * Reloads the cart through loadCart(null, true) and sends the response to handler code 0, the same
 * code item updates use.
 */
package app.cart.actions

import com.elmerio.features.store.cart.CartViewModel

class CartRefreshLambda(private val viewModel: CartViewModel) {
    suspend operator fun invoke() {
        viewModel.requestCart(
            flow = viewModel.cartRepository.loadCart(null, true),
            onSuccess = CartResponseHandler(viewModel, 0)
        )
    }
}
