/*
 * Asks the products repository, not the cart repository, for a special price on one item and sends
 * a successful response to cart handler code 5.
 */
package app.cart.actions

import com.elmerio.features.store.cart.CartViewModel
import com.elmerio.models.Price

class CartPriceLambda(
    private val viewModel: CartViewModel,
    private val itemId: Long,
    private val price: Price,
    private val flag: Boolean
) {
    suspend operator fun invoke() {
        viewModel.requestCart(
            flow = viewModel.productsRepository.requestSpecialPrice(itemId, price, flag),
            onSuccess = CartResponseHandler(viewModel, 5)
        )
    }
}
