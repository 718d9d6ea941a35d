/*
 * Failure path for note submission: marks the cart delegate with GetCartItemsFailure, then posts
 * the error as an ErrorEvent.
 */
package app.cart.actions

import com.elmerio.domain.responseHandler.ApplicationError
import com.elmerio.features.store.cart.CartViewModel
import app.errors.ErrorEvent

class CartErrorMessageLambda(private val viewModel: CartViewModel) {
    suspend operator fun invoke(error: ApplicationError) {
        viewModel.handleDelegate(GetCartItemsFailure(""))
        viewModel.postAction(ErrorEvent(error))
    }
}
