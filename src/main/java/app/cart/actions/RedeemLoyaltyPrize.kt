/*
 * Asks the view model to redeem the cart's loyalty prize.
 */
package app.cart.actions

import com.elmerio.features.store.cart.CartFragment

class RedeemLoyaltyPrize(private val fragment: CartFragment) : () -> Unit {
    override fun invoke() {
        // Any null along the chain sends 0L instead of a real prize id.
        val removeButtonId = fragment.cartModel?.loyaltyProgram?.prize?.id ?: 0L
        fragment.getViewModel().redeemPrize(removeButtonId)
    }
}
