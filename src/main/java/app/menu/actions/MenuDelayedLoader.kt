/*
 * Reloads the categories from the menu repository after three seconds and sends the result to
 * MenuResponseHandler's categories branch.
 */
package app.menu.actions

import com.elmerio.features.menuTheme.menu.MenuViewModel
import kotlinx.coroutines.delay

class MenuDelayedLoader(private val viewModel: MenuViewModel, @Suppress("UNUSED_PARAMETER") unused: Any? = null) {

    // Waits, then reloads the menu; a failed load schedules another attempt
    suspend fun load() {
        delay(3000L)
        val menuRepository = viewModel.menuRepository
        val categoriesData = menuRepository.fetchMenu(false)
        // The third argument calls load again, so every retry also waits 3000 ms first.
        viewModel.launchSafe(
            categoriesData,
            MenuResponseHandler(viewModel, 1),
            { this.load() }
        )
    }
}
