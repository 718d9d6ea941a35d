/*
 * Drives the cart total view's two buttons, checkout and special price. The public constructor
 * used selects the action by its argument order: (fragment, view) gives 0 and (view, fragment)
 * gives 1. Both paths need a logged-in user. Otherwise they set the fragment's isCartLoaded flag
 * (true for checkout, false for special price) before showing the login sheet, so
 * CartFragmentActions index 7 can resume the right flow.
 */
package app.cart.actions

import app.actions.NavigateToCheckoutAction
import callbacks.SheetCallbacks
import com.elmerio.features.store.cart.CartFragment
import com.elmerio.features.store.cart.subControllers.SpecialPriceSheetFragment
import com.elmerio.views.CartTotalView
import app.filters.isMenuTheme
import com.elmerio.R

class CartTotalActions private constructor(
    private val action: Int,
    private val view: CartTotalView,
    private val fragment: CartFragment
): () -> Unit {

    constructor(fragment: CartFragment, view: CartTotalView): this(0, view, fragment)

    constructor(view: CartTotalView, fragment: CartFragment): this(1, view, fragment)

    override fun invoke() {
        when (action) {
            0 -> {
                if (isMenuTheme()) {
                    // Without a selected branch the user picks one first.
                    fragment.branchShared.getBranch()?.let { checkout() }
                        ?: fragment.launchWithArgs(fragment = R.id.staticPagesFragment, id = 2131363010)
                } else {
                    checkout()
                }
            }
            else -> {
                // A logged-out user gets the login sheet instead of the special-price sheet.
                if (view.userShared.isLoggedIn()) {
                    val sheet = SpecialPriceSheetFragment()
                    sheet.onConfirm = SheetCallbacks(7, fragment, sheet)
                    sheet.show(fragment.childFragmentManager, SpecialPriceSheetFragment::class.java.simpleName)
                } else {
                    fragment.isCartLoaded = false
                    fragment.showLoginSheet()
                }
            }
        }
    }

    private fun checkout() {
        // The view model is told to start checkout before navigation is requested.
        if (view.userShared.isLoggedIn()) {
            fragment.getViewModel().startCheckout()
            fragment.handleAction(NavigateToCheckoutAction())
        } else {
            fragment.isCartLoaded = true
            fragment.showLoginSheet()
        }
    }
}
