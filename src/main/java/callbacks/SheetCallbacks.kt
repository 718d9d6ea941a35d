/*
 * Calling it runs requestSpecialPrice on the cart fragment's view model, and the same call runs
 * whatever kind holds.
 */
package callbacks

import com.elmerio.features.store.cart.CartFragment
import com.elmerio.features.store.cart.subControllers.SpecialPriceSheetFragment

/** A cart sheet's confirm, by [kind]: 7 the special price sheet asks the store for a price quote. */
class SheetCallbacks(
    private val kind: Int,
    private val fragment: CartFragment,
    private val sheet: SpecialPriceSheetFragment,
) : () -> Unit {
    override fun invoke() {
        fragment.getViewModel().requestSpecialPrice()
    }
}
