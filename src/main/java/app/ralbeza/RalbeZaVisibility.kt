/*
 * Shows or hides the toolbar container and divider together, skipping absent views.
 */
package app.ralbeza

import androidx.core.view.isVisible
import com.elmerio.features.ralbeZaFragment.RalbeZaFragment

fun RalbeZaFragment.setViewsVisibility(show: Boolean) {
    binding?.toolbarContainer?.isVisible = show
    binding?.toolbarDivider?.isVisible = show
}
