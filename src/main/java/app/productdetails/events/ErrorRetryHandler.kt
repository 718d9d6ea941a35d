/*
 * Answers a failed product fetch by starting DelayedLoadAction in a new coroutine in
 * viewModelScope, so the retry ends when that scope is cancelled.
 */
package app.productdetails.events

import androidx.lifecycle.viewModelScope
import com.elmerio.domain.responseHandler.ApplicationError
import com.elmerio.features.store.productDetails.ProductDetailsViewModel
import kotlinx.coroutines.launch

class ErrorRetryHandler(private val viewModel: ProductDetailsViewModel) :
    suspend (ApplicationError) -> Unit {

    override suspend fun invoke(error: ApplicationError) {
        // launch returns at once, so invoke does not suspend for the six-second delay.
        viewModel.viewModelScope.launch {
            DelayedLoadAction(viewModel).invoke()
        }
    }

}
