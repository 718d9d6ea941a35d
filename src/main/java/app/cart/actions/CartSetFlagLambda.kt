/*
 * Sets a cart flag: the enabled value goes into CacheFirstFlow3, whose block builds an
 * IdFetchLambda, and the resulting flow is wrapped by CartRequestBuilder with argument 1.
 */
package app.cart.actions

import app.cart.CacheFirstFlow3
import app.cart.CartRequestBuilder
import app.cart.IdFetchLambda
import com.elmerio.features.store.cart.CartViewModel
import kotlinx.coroutines.flow.flow

class CartSetFlagLambda(private val viewModel: CartViewModel, private val enabled: Boolean) {
    suspend operator fun invoke() {
        val cartRepository = viewModel.cartRepository
        val flow = CacheFirstFlow3(null, enabled, null, 0L) { IdFetchLambda(cartRepository) }
            .let { flow(it) }
            .let { CartRequestBuilder(it, cartRepository, 1) }
        // Success goes to handler code 4; no onError is supplied.
        viewModel.requestCart(
            flow = flow,
            onSuccess = CartResponseHandler(viewModel, 4)
        )
    }
}
