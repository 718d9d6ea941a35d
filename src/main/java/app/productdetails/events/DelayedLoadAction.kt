/*
 * Waits six seconds, then refetches the product through the view model, sending success to
 * ViewModelCallback(viewModel, 1) and failure to ErrorRetryHandler.
 */
package app.productdetails.events

import com.elmerio.features.store.productDetails.ProductDetailsViewModel
import kotlinx.coroutines.delay

class DelayedLoadAction(private val viewModel: ProductDetailsViewModel) {

    suspend operator fun invoke() {
        delay(6000L)
        // Because that error handler starts another DelayedLoadAction, each failure repeats the
        // wait and fetch.
        viewModel.launchSafe(
            call = viewModel.productsRepository.fetchProduct(),
            onSuccess = ViewModelCallback(viewModel, 1),
            onError = ErrorRetryHandler(viewModel)
        )
    }

}
