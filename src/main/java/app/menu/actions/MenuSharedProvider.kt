/*
 * Supplies an object on demand for the menu fragment. Mode 0 returns the shared currency, and any
 * other mode returns the activity-scoped SharedViewModel, so callers must cast the result.
 */
package app.menu.actions

import androidx.lifecycle.ViewModelProvider
import com.elmerio.features.menuTheme.menu.MenuFragment
import com.elmerio.features.menuTheme.menu.SharedViewModel
import com.elmerio.features.menuTheme.menu.getCurrency

class MenuSharedProvider(private val fragment: MenuFragment, private val mode: Int) : () -> Any {

    override fun invoke(): Any {
        when (mode) {
            0 -> {
                val sharedInstance = fragment.currencyShared
                return sharedInstance.getCurrency()
            }
            else -> {
                // Shared view model scoped to the hosting activity
                val provider = ViewModelProvider(fragment.requireActivity())
                // Because the view model is scoped to the activity, each fragment in that activity
                // that asks this way gets the same instance.
                return provider[SharedViewModel::class.java]
            }
        }
    }
}
