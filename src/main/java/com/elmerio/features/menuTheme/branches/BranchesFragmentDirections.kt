/*
 * Builds the branches screen's navigation actions, each pairing a destination id with a bundle
 * whose keys are the ones that destination reads.
 */
package com.elmerio.features.menuTheme.branches

import android.os.Bundle
import androidx.core.os.bundleOf
import androidx.navigation.NavDirections
import com.elmerio.R
import com.elmerio.models.Branch

/** The branches screen's ways out in nav_restaurant (as Safe Args would generate them). */
object BranchesFragmentDirections {

    /**
     * Carries only the destination id as actionId and its argument bundle, and it is private so
     * callers see just NavDirections.
     */
    private data class Directions(override val actionId: Int, override val arguments: Bundle) : NavDirections

    /** The map screen, adding an address or editing [location]; the location permission is granted by then. */
    fun actionBranchesFragmentToSelectLocationFragment(location: Branch? = null): NavDirections =
        Directions(R.id.selectLocationFragment, bundleOf("data" to location, "isHavePermissions" to true))

    /** The sheet that edits or removes the address [location]. */
    fun actionBranchesFragmentToRemoveLocationBottomSheetFragment(location: Branch): NavDirections =
        Directions(R.id.removeLocationBottomSheetFragment, bundleOf("branch" to location))

    /**
     * Opens the cart screen for [cartId], which is passed under "cart_id".
     */
    fun actionBranchesFragmentToCartFragment(cartId: String): NavDirections =
        Directions(R.id.cartFragment, bundleOf("cart_id" to cartId))
}
