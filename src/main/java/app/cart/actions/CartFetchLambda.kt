/*
 * Loads the cart from the repository's cart flow and sends a successful response to handler code
 * 1.
 */
package app.cart.actions

import com.elmerio.features.store.cart.CartViewModel

class CartFetchLambda(private val viewModel: CartViewModel) {
    suspend operator fun invoke() {
        viewModel.requestCart(
            flow = viewModel.cartRepository.getCartFlow(),
            onSuccess = CartResponseHandler(viewModel, 1)
        )
    }
}
