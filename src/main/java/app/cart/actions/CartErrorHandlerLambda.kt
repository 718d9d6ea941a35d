/*
 * Handles an error by first putting the cart delegate into EmptyCheckoutState and only then
 * posting the error as an ErrorEvent.
 */
package app.cart.actions

import com.elmerio.domain.responseHandler.ApplicationError
import com.elmerio.features.store.cart.CartViewModel
import app.errors.ErrorEvent

class CartErrorHandlerLambda(private val viewModel: CartViewModel) {
    suspend operator fun invoke(error: ApplicationError) {
        viewModel.handleDelegate(EmptyCheckoutState)
        viewModel.postAction(ErrorEvent(error))
    }
}
