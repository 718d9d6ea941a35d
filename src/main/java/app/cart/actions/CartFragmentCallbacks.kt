/*
 * Handles cart-screen callbacks that receive an argument: adding a coupon, showing grouped
 * products, or lowering a product's quantity. The action index picks the branch, and the argument
 * is cast to the type that branch expects, so a wrongly typed argument throws. Quantity changes
 * are dropped while the swipe-refresh is refreshing.
 */
package app.cart.actions

import bundles.BundleBuilder
import cart.CartItemsAdapter
import com.elmerio.features.store.cart.CartFragment
import com.elmerio.features.store.cart.subControllers.DeleteCartProductSheetFragment
import com.elmerio.features.store.productDetails.subControllers.ProductGroupSheetFragment
import handlers.ProductActionCallback

class CartFragmentCallbacks(
    private val fragment: CartFragment,
    private val action: Int
) : (Any?) -> Unit {

    /**
     * The adapter is ignored, and this constructor always selects the decrease-quantity branch
     * (index 2).
     */
    constructor(fragment: CartFragment, adapter: CartItemsAdapter) : this(fragment, 2)

    override fun invoke(arg: Any?) {
        when (action) {
            0 -> {
                val couponCode = arg as String
                fragment.getViewModel().addCoupon(couponCode)
            }

            1 -> {
                // A null list does nothing, and no sheet is shown.
                val groupedProducts = arg as ArrayList<*>?
                if (groupedProducts != null) {
                    val sheet = ProductGroupSheetFragment()
                    val args = arrayOf(
                        // The sheet reads its products under "items".
                        "items" to groupedProducts,
                        "is_from_cart" to true,
                    )
                    sheet.arguments = BundleBuilder.build(*args)
                    sheet.show(fragment.childFragmentManager, ProductGroupSheetFragment::class.java.simpleName)
                }
            }

            else -> {

                // Any Number is accepted, for example an Int 42 becomes 42L.
                val productId = (arg as Number).toLong()
                // For example, an available quantity of 3 is decreased at once, while 1 asks
                // first. A product that isn't found, or has no quantity, falls to the elvis and is
                // decreased directly.
                fragment.cartModel?.items?.firstOrNull { it.id == productId }?.availableQuantity?.let { availableQuantity ->
                    if (availableQuantity.toInt() != 1) {
                        decreaseQuantityIfIdle(productId)
                    } else {
                        // The last unit asks for confirmation before it is removed.
                        val sheet = DeleteCartProductSheetFragment()
                        sheet.onConfirm = ProductActionCallback(fragment, 1, productId)
                        sheet.show(fragment.childFragmentManager, "DeleteCartProductSheetFragment")
                    }
                } ?: decreaseQuantityIfIdle(productId)
            }
        }
    }

    /**
     * Does nothing when the binding is null or a refresh is running, so a tap during a reload is
     * lost, not queued.
     */
    private fun decreaseQuantityIfIdle(productId: Long) {
        val srl = fragment.binding?.swipeRefresh
        if (srl != null && !srl.isRefreshing) {
            fragment.getViewModel().decreaseQuantity(productId)
        }
    }
}
