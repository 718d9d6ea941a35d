/*
 * Removes a line from the cart when invoked.
 */
package handlers

import com.elmerio.features.store.cart.CartFragment

/** A cart line's confirmed action, by [kind]: 1 the line [itemId] is removed from the cart. */
class ProductActionCallback(
    private val fragment: CartFragment,
    private val kind: Int,
    private val itemId: Long,
) : () -> Unit {
    override fun invoke() {
        // Reads the fragment's view model at call time, not at construction.
        fragment.getViewModel().removeItem(itemId)
    }
}
