/*
 * Reacts to each navigation destination change by switching the fragment's toolbar between two
 * looks. For a fixed set of destinations the navigation icon is removed and the title is centered
 * (bias 0.5). For every other destination the given arrow icon is shown and the title gets bias 0.
 * When the fragment's binding is null, nothing is changed.
 */
package app.ralbeza

import android.graphics.drawable.Drawable
import android.os.Bundle
import androidx.navigation.NavController
import androidx.navigation.NavDestination
import com.elmerio.R
import app.filters.setConstraintBias
import com.elmerio.features.ralbeZaFragment.RalbeZaFragment

class DestinationIconListener(
    private val fragment: RalbeZaFragment,
    private val arrowIcon: Drawable?
) : NavController.OnDestinationChangedListener {
    override fun onDestinationChanged(controller: NavController, destination: NavDestination, arguments: Bundle?) {
        val noArrowsDestinations = setOf(
            R.id.searchFragment,
            R.id.searchTagsFragment,
            R.id.shortcutsFragment,
            R.id.replacesFragment,
            R.id.productsFragment,
            R.id.categoryFragment,
            R.id.brandFragmentParent
        )

        // A destination missing from this set, or a new fragment not yet added here, gets the
        // arrow.
        if (destination.id in noArrowsDestinations) {
            fragment.binding?.apply {
                toolbar.navigationIcon = null
                setConstraintBias(toolbarContainer, toolbarTitle.id, 0.5f, 0)
            }
        } else {
            fragment.binding?.apply {
                toolbar.navigationIcon = arrowIcon
                setConstraintBias(toolbarContainer, toolbarTitle.id, 0f, 20)
            }
        }
    }
}
