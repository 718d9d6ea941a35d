/*
 * Handles a cart request failure: a 404 marks the cart for assignment and emits it again as a new
 * cart request, and any other code posts an error event.
 */
package app.actions

import app.errors.ErrorEvent
import com.elmerio.domain.responseHandler.ApplicationError
import com.elmerio.features.ralbeZaFragment.RalbeZaViewModel
import com.elmerio.models.GenerateCart

fun handleCartError(result: ApplicationError,
    cart: GenerateCart,
    viewModel: RalbeZaViewModel
) {
    when (result.errorCode) {
        404 -> {
            cart.assign = true
            viewModel.generateCartRequest.tryEmit(cart)
        }
        else -> {
            viewModel.postAction(ErrorEvent(result))
        }
    }
}
