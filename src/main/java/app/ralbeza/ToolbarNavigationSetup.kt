package app.ralbeza

import android.graphics.Color
import androidx.navigation.NavController
import app.ui.click.ClickDispatcher
import androidx.navigation.ui.NavigationUI
import com.google.android.material.R
import com.elmerio.features.ralbeZaFragment.RalbeZaFragment
import androidx.navigation.ui.AppBarConfiguration as Z0_2
import androidx.navigation.NavGraph.Companion.findStartDestination
import androidx.core.content.ContextCompat as ContextCompatUtils
import java.util.HashSet

class ToolbarNavigationSetup(
    private val fragment: RalbeZaFragment
) : (NavController) -> Unit {

    /**
     * Wires toolbar up-navigation to the controller, then registers the arrow-icon listener.
     */
    override fun invoke(navController: NavController) {
        fragment.binding?.toolbar?.let { toolbar ->
            val navGraph = navController.graph
            // Only the graph's start destination counts as top level.
            val topLevelDests = HashSet<Int>().apply {
                add(navGraph.findStartDestination().id)
            }
            val fallback = { false }

            val configuration = Z0_2(topLevelDests, null, fallback)

            // The library's toolbar destination listener (internal to it) is added by setupWithNavController.
            NavigationUI.setupWithNavController(toolbar, navController, configuration)

            // Toolbar navigation clicks go through the same configuration used by the destination
            // listener: up, or the drawer on a top level destination (ClickDispatcher kind 3).
            toolbar.setNavigationOnClickListener(ClickDispatcher(3, navController, configuration))
        }

        val arrowIcon = ContextCompatUtils.getDrawable(
            fragment.requireContext(),
            R.drawable.ic_arrow_back_black_24
        )?.apply {
            // Tint falls back to white when the app bar has no icon colour.
            val iconsColor = fragment.appData.appBar?.iconsColor?.toInt() ?: Color.WHITE
            setTint(iconsColor)
        }?.also { it.isAutoMirrored = true }

        // Registered after the toolbar listener so its icon choice is the one left showing.
        navController.addOnDestinationChangedListener(DestinationIconListener(fragment, arrowIcon))
    }
}
