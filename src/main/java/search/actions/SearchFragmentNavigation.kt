/*
 * Two-argument callback whose caseIndex picks a product action sent to the fragment's parent.
 * Indices 0 and 2 behave the same, adding the product to the cart, while index 1 and every index
 * above 2 toggle favorites with the given Boolean. The first argument is a product id as any
 * Number, narrowed to Long.
 */
package search.actions

import app.actions.AddBookingProductToCartAction
import app.actions.OnAddOrDeleteFavoritesAction
import app.actions.PostQuickAddToCartAction
import com.elmerio.features.store.search.SearchFragment

class SearchFragmentNavigation(
    private val fragment: SearchFragment,
    private val caseIndex: Int
) : (Any?, Any?) -> Unit {

    override fun invoke(first: Any?, second: Any?) {
        when (caseIndex) {
            0 -> {
                val productId = (first as Number).toLong()
                val productType = second as String?
                if (productType == "booking") {
                    fragment.sendActionToParent(AddBookingProductToCartAction(productId), false)
                } else {
                    fragment.sendActionToParent(PostQuickAddToCartAction(productId, false), false)
                }
            }
            1 -> {
                val productId = (first as Number).toLong()
                val isFavorite = second as Boolean
                fragment.sendActionToParent(OnAddOrDeleteFavoritesAction(productId, isFavorite), false)
            }
            2 -> {
                val productId = (first as Number).toLong()
                val productType = second as String?
                if (productType == "booking") {
                    fragment.sendActionToParent(AddBookingProductToCartAction(productId), false)
                } else {
                    fragment.sendActionToParent(PostQuickAddToCartAction(productId, false), false)
                }
            }
            else -> {
                val productId = (first as Number).toLong()
                val isFavorite = second as Boolean
                fragment.sendActionToParent(OnAddOrDeleteFavoritesAction(productId, isFavorite), false)
            }
        }
    }
}
