/*
 * Dispatches product-card actions to the parent fragment, chosen by the index fixed at
 * construction; in every branch p1 is read as a numeric product id.
 */
package app.productscategory.events

import app.actions.AddBookingProductToCartAction
import app.actions.OnAddOrDeleteFavoritesAction
import app.actions.PostQuickAddToCartAction
import com.elmerio.features.store.productsCategory.ProductsCategoryFragment

internal class ProductActionLambda(
    private val index: Int,
    @JvmField val fragment: ProductsCategoryFragment,
) : (Any?, Any?) -> Any {
    public override fun invoke(p1: Any?, p2: Any?): Any {
        // Indices 0 and 2 act alike (cart add), as do 1 and any other index (favorites toggle).
        when (index) {
            0 -> {
                // "booking" sends AddBookingProductToCartAction; any other string, or null, sends
                // a quick add, e.g. p2 = "simple" gives PostQuickAddToCartAction(id, false).
                if (p2 as String? == "booking") {
                    fragment.sendActionToParent(AddBookingProductToCartAction((p1 as Number).toLong()), fragment.isLargeScreen())
                } else {
                    fragment.sendActionToParent(PostQuickAddToCartAction((p1 as Number).toLong(), false), fragment.isLargeScreen())
                }
                return Unit
            }
            1 -> {
                // p2 must be a non-null Boolean, passed on as the favorites flag; null makes the
                // cast throw.
                val action = OnAddOrDeleteFavoritesAction((p1 as Number).toLong(), p2 as Boolean)
                fragment.sendActionToParent(action, fragment.isLargeScreen())
                return Unit
            }
            2 -> {
                if (p2 as String? == "booking") {
                    fragment.sendActionToParent(AddBookingProductToCartAction((p1 as Number).toLong()), fragment.isLargeScreen())
                } else {
                    fragment.sendActionToParent(PostQuickAddToCartAction((p1 as Number).toLong(), false), fragment.isLargeScreen())
                }
                return Unit
            }
            else -> {
                val action = OnAddOrDeleteFavoritesAction((p1 as Number).toLong(), p2 as Boolean)
                fragment.sendActionToParent(action, fragment.isLargeScreen())
                return Unit
            }
        }
    }
}
