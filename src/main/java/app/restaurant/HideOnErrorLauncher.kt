/*
 * Starts a coroutine in the view model's scope that runs HideAfterDelay, so handle returns at once
 * and the hide happens six seconds later.
 */
package app.restaurant

import androidx.lifecycle.viewModelScope
import com.elmerio.domain.responseHandler.ApplicationError
import com.elmerio.features.hostRestaurantFragment.MainRestaurantViewModel
import kotlinx.coroutines.launch

internal class HideOnErrorLauncher(
    private val viewModel: MainRestaurantViewModel
) {
    /**
     * The error is not read, so every error leads to the same delayed hide.
     */
    fun handle(error: ApplicationError) {
        viewModel.viewModelScope.launch {
            HideAfterDelay(viewModel).run()
        }
    }
}
