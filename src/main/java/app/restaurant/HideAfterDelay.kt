/*
 * Suspends the calling coroutine for six seconds and then hides the view model's view.
 */
package app.restaurant

import com.elmerio.features.hostRestaurantFragment.MainRestaurantViewModel
import kotlinx.coroutines.delay

internal class HideAfterDelay(
    private val viewModel: MainRestaurantViewModel
) {
    suspend fun run() {
        delay(6000L)
        viewModel.hide()
    }
}
