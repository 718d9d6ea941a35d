/*
 * Syncs the cart through CartSyncRequest wrapped in CacheFirstFlow2; success goes to handler code
 * 10.
 */
package app.cart.actions

import app.cart.CacheFirstFlow2
import app.cart.CartSyncRequest
import com.elmerio.features.store.cart.CartViewModel
import kotlinx.coroutines.flow.flow

class CartSyncLambda(val viewModel: CartViewModel) {
    suspend operator fun invoke() {
        val flow = CartSyncRequest(viewModel.cartRepository)
            .let { CacheFirstFlow2(null, null, null, 0L, it) }
            .let { flow(it) }
        // Failures reset the delegate to EmptyCheckoutState before posting the error, unlike note
        // submission, which reports GetCartItemsFailure.
        viewModel.requestCart(
            flow = flow,
            onSuccess = CartResponseHandler(viewModel, 10),
            onError = { err ->
                CartErrorHandlerLambda(viewModel).invoke(err)
            }
        )
    }
}
