/*
 * Handles an error from a cart-assign request: a 404 retries with the same cart object, now
 * flagged for assignment, and any other code is reported to the view model as an error event.
 */
package app.restaurant

import com.elmerio.domain.responseHandler.ApplicationError
import com.elmerio.features.hostRestaurantFragment.MainRestaurantViewModel
import com.elmerio.models.GenerateCart
import app.errors.ErrorEvent

internal class CartAssignErrorHandler(
    private val cart: GenerateCart,
    private val viewModel: MainRestaurantViewModel
) {
    fun handle(error: ApplicationError) {
        when (error.errorCode) {
            // A 404 resends the cart request with the cart marked as assigned.
            404 -> {
                cart.assign = true
                viewModel.cartRequest.send(cart)
            }

            else -> viewModel.sendError(ErrorEvent(error))
        }
        // Runs after both branches, so the listing loading event follows a 404 retry as well as a
        // reported error.
        viewModel.sendEvent(ListingLoadingEvent)
    }
}
