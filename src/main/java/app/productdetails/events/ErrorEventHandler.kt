/*
 * On an application error, first sends DismissEvent to the view model's delegate handler, then
 * posts an ErrorEvent wrapping the error as an action.
 */
package app.productdetails.events

import app.errors.ErrorEvent
import com.elmerio.domain.responseHandler.ApplicationError
import com.elmerio.features.store.productDetails.ProductDetailsViewModel

class ErrorEventHandler(private val viewModel: ProductDetailsViewModel) :
    suspend (ApplicationError) -> Unit {

    override suspend fun invoke(error: ApplicationError) {
        viewModel.run {
            handleDelegate(DismissEvent)
            postAction(ErrorEvent(error))
        }
    }

}
