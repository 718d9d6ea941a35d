/*
 * Runs one cart-screen operation chosen by the action index fixed at construction, mostly calls
 * into the fragment's view model, sheet launches or navigation. Index 7 splits on the fragment's
 * isCartLoaded flag, which CartTotalActions sets before showing the login sheet. When the flag is
 * true, it waits for the cart to be assigned and then re-enters this class with index 6 to start
 * checkout. When it is false, it shows the special-price sheet.
 */
package app.cart.actions

import app.actions.NavigateToHomePageAction
import actions.RefreshAction
import android.os.Bundle
import androidx.lifecycle.lifecycleScope
import callbacks.SheetCallbacks
import com.elmerio.features.store.cart.CartFragment
import com.elmerio.features.store.cart.subControllers.SpecialPriceSheetFragment
import app.filters.shouldRefreshLoyaltyPoints
import app.loyalty.ui.launchWithArgs
import kotlinx.coroutines.launch
import com.elmerio.R

// Each action index stands for one of the cart fragment's callbacks.
class CartFragmentActions(private val fragment: CartFragment, private val action: Int) : () -> Any? {
    /**
     * Index 8 navigates home; any index outside 0..8 returns the user's currency code instead of Unit.
     */
    override fun invoke(): Any? {
        when (action) {
            0 -> fragment.getViewModel().deleteCoupon()
            1 -> {
                fragment.sendAction(RefreshAction, false)
                // Loyalty points reload only when shouldRefreshLoyaltyPoints agrees, and a null
                // loyaltyProgram setting counts as false here.
                if (shouldRefreshLoyaltyPoints(fragment.userShared, fragment.appSettings.loyaltyProgram == true, true)) {
                    fragment.getViewModel().loadLoyaltyPoints(true)
                }
            }
            2 -> fragment.getViewModel().loadCart()
            3 -> fragment.launchWithArgs(
                id = R.id.loyaltyProgramSheetFragment,
                args = Bundle(),
                animation = R.id.nav_host_container
            )
            4 -> fragment.getViewModel().fetchOffers()
            5 -> fragment.getViewModel().loadCart()
            6 -> fragment.getViewModel().startCheckout()
            7 -> {
                if (fragment.isCartLoaded) {
                    val cartIdShared = fragment.cartIdShared
                    // A fresh instance with index 6 is the callback, so startCheckout runs once
                    // polling sees the assigned cart.
                    val onReady = CartFragmentActions(fragment, 6)
                    // The polling runs in the fragment's lifecycleScope, so it is cancelled when
                    // that lifecycle is destroyed instead of looping forever.
                    fragment.lifecycleScope.launch {
                        pollCartAssigned(cartIdShared, onReady)
                    }
                } else {
                    val sheet = SpecialPriceSheetFragment()
                    sheet.onConfirm = SheetCallbacks(7, fragment, sheet)
                    sheet.show(fragment.childFragmentManager, "SpecialPriceSheetFragment")
                }
            }
            8 -> fragment.sendActionToParent(NavigateToHomePageAction(true), false)
            else -> return fragment.userCurrency.currencyCode()
        }
        return Unit
    }
}
