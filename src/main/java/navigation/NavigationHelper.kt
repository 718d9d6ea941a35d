/*
 * Delegates to the fragment extension, which throws when no controller is found.
 */
package navigation

import androidx.fragment.app.Fragment
import androidx.navigation.fragment.findNavController

/** The navigation controller of a fragment's graph. */
object NavigationHelper {
    fun navController(fragment: Fragment) = fragment.findNavController()
}
