package app.ralbeza

import android.graphics.Color
import androidx.navigation.NavController
import app.ui.click.ClickDispatcher
import com.google.android.material.R
import com.elmerio.features.ralbeZaFragment.RalbeZaFragment
import io.sentry.Z0_2
import navgraph.BindingAdapters
import navui.NavigateUpFallback
import navui.ToolbarDestinationListener
import compat.ContextCompatUtils
import java.util.HashSet

class ToolbarNavigationSetup(
    private val fragment: RalbeZaFragment
) : (NavController) -> Unit {

    /**
     * Wires toolbar up-navigation to the controller, then registers the arrow-icon listener.
     */
    override fun invoke(navController: NavController) {
        fragment.binding?.toolbar?.let { toolbar ->
            val navGraph = navController.j()
            // Only the graph's start destination counts as top level.
            val topLevelDests = HashSet<Int>().apply {
                add(BindingAdapters.findStartDestination(navGraph).k)
            }
            val fallback = NavigateUpFallback()

            val configuration = Z0_2(topLevelDests, null, fallback)

            navController.b(ToolbarDestinationListener(toolbar, configuration))

            // Toolbar navigation clicks go through the same configuration used by the destination
            // listener.
            toolbar.setNavigationOnClickListener(ClickDispatcher(3, navController, configuration))
        }

        val arrowIcon = ContextCompatUtils.getDrawable(
            fragment.requireContext(),
            R.drawable.ic_arrow_back_black_24
        )?.apply {
            // Tint falls back to white when the app bar has no icon colour.
            val iconsColor = fragment.getAppData().appBar?.iconsColor?.toInt() ?: Color.WHITE
            setTint(iconsColor)
        }?.also { it.isAutoMirrored = true }

        // Registered after the toolbar listener so its icon choice is the one left showing.
        navController.b(DestinationIconListener(fragment, arrowIcon))
    }
}
