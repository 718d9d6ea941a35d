/*
 * Holds one helper that shows or hides the store shell's bottom navigation from the shell's child
 * screens.
 */
package app.ralbeza

import androidx.core.view.isVisible
import com.elmerio.features.ralbeZaFragment.RalbeZaFragment

/** The store shell's bottom tabs, shown or hidden by the screen shown in a tab. */
object ParcelableEntry {

    /** Shows the bottom tabs when [show], hides them otherwise (on product details). */
    fun toggleBottomNavigation(fragment: RalbeZaFragment, show: Boolean) {
        // Nothing happens while the shell's binding or bottom navigation layout is null.
        fragment.binding?.bottomNavLayout?.isVisible = show
    }
}
