/*
 * Runs one menu fragment action per call, picked by the mode fixed at construction. Mode 0 takes a
 * Boolean and either loads cart data or clears and hides the cart. Modes 1 to 3 navigate or
 * signal. Any other mode stores tab products from a SharedMenuViewModel. Only mode 0 and that
 * fallback read the value.
 */
package app.menu.actions

import app.actions.DismissAction
import app.databinding.CartSummaryBinding2
import app.databinding.MainTabsBinding
import app.filters.moveToState
import menuactions.EmptyFlagItem
import com.elmerio.features.menuTheme.menu.*
import com.elmerio.R
import com.elmerio.features.menuTheme.menu.MenuFragment
import com.elmerio.features.menuTheme.menu.MenuViewModel
import com.elmerio.models.SharedMenuViewModel

class MenuActionHandler(private val fragment: MenuFragment, private val mode: Int) : (Any?) -> Unit {

    // The binding is not used; this form always handles the branch action (mode 3)
    constructor(fragment: MenuFragment, binding: CartSummaryBinding2) : this(fragment, 3)

    override fun invoke(value: Any?) {
        when (mode) {
            0 -> {
                // The value must be a non-null Boolean here; anything else makes the cast throw.
                if (value as Boolean) {
                    val viewModel = fragment.getViewModel<MenuViewModel>()
                    val repositoryData = viewModel.repository.loadData()
                    // Mode 0 of MenuResponseHandler reads this response as a cart and delivers
                    // only its first cart.
                    viewModel.launchSafe(repositoryData, MenuResponseHandler(viewModel, 0))
                } else {
                    fragment.getSharedViewModel().getLiveData().setValue(ArrayList())
                    fragment.setCartTabsShown(false)
                    val valModelBinding = fragment.getBinding<MainTabsBinding>()
                    if (valModelBinding != null) {
                        val motionLayout = valModelBinding.motionLayout
                        // The hide transition is skipped when there is no binding or motion
                        // layout, but the data and the tabs are still cleared.
                        if (motionLayout != null) motionLayout.moveToState(R.id.cart_hide_state)
                    }
                }
                return
            }
            1 -> {
                fragment.navigateTo(R.id.goToCart, null, R.id.mainFragment)
                return
            }
            2 -> {
                fragment.navigateTo(R.id.goToSearch)
                return
            }
            3 -> {
                val branch = fragment.branchShared
                // With a branch link present, wishlist navigation is skipped, and login state
                // chooses between signalling the parent and dismissing through the activity.
                if (branch.getLink() != null) {
                    val user = fragment.userShared
                    if (user.isLoggedIn()) {
                        fragment.sendActionToParent(EmptyFlagItem, false)
                    } else {
                        fragment.sendActionToActivity(DismissAction)
                    }
                    return
                }
                fragment.navigateTo(R.id.goToWishlist, null, R.id.mainFragment)
                return
            }
            else -> {
                // Any mode above 3 or below 0 expects a SharedMenuViewModel and overwrites the tab
                // entry at its position.
                val viewModelOne = value as SharedMenuViewModel
                fragment.getTabFragments()[viewModelOne.getPosition()] = viewModelOne.getProducts()
                return
            }
        }
    }
}
