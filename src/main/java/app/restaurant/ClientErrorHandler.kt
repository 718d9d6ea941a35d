/*
 * Reports every client error to the view model as an error event, and first hides the view when
 * the error type is the client-side not-found or forbidden case.
 */
package app.restaurant

import com.elmerio.domain.responseHandler.ApplicationError
import com.elmerio.domain.responseHandler.ErrorType
import com.elmerio.features.hostRestaurantFragment.MainRestaurantViewModel
import app.errors.ErrorEvent

internal class ClientErrorHandler(
    private val viewModel: MainRestaurantViewModel
) {
    fun handle(error: ApplicationError) {
        if (error.errorType == ErrorType.Network.ClientSide.NotFound ||
            error.errorType == ErrorType.Network.ClientSide.ForbiddenError
        ) {
            viewModel.hide()
        }
        // Sent in every case, after the optional hide.
        viewModel.sendError(ErrorEvent(error))
    }
}
