/*
 * Wraps NavHostFragment's lookup, which searches the fragment and its parents and throws when none
 * of them holds a controller.
 */
package navigation

import androidx.fragment.app.Fragment
import androidx.navigation.NavController
import androidx.navigation.fragment.NavHostFragment

/** The navigation controller of a fragment's host (NavHostFragment.findNavController). */
object NavigationUtils {
    fun findNavController(fragment: Fragment): NavController = NavHostFragment.findNavController(fragment)
}
