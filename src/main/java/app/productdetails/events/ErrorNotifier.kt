/*
 * On any error, ignores the error value and sends the view model a ToggleItem holding the inverse
 * of stopLoading, so true at construction yields ToggleItem(false).
 */
package app.productdetails.events

import com.elmerio.domain.responseHandler.ApplicationError
import com.elmerio.features.store.productDetails.ProductDetailsViewModel

class ErrorNotifier(
    private val viewModel: ProductDetailsViewModel,
    private val stopLoading: Boolean
) : suspend (ApplicationError) -> Unit {

    override suspend fun invoke(error: ApplicationError) {
        viewModel.handleDelegate(ToggleItem(stopLoading.not()))
    }
}
