/*
 * Pushes the shared view model's stored menu data back into its live data from a coroutine.
 */
package app.menu.actions

import com.elmerio.features.menuTheme.menu.MenuFragment
import com.elmerio.features.menuTheme.menu.getSharedViewModel
import kotlinx.coroutines.delay

class MenuDataPublisher(private val fragment: MenuFragment) {

    // Re-emits the current menu data after a short delay
    suspend fun publish() {
        // Suspends without blocking, so publish can only be called from a coroutine.
        delay(150L)
        val sharedViewModel = fragment.getSharedViewModel()
        val menuData = fragment.getSharedViewModel().menuData
        val liveData = sharedViewModel.liveData
        liveData.value = menuData
    }
}
