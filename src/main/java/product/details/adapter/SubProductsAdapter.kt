/*
 * Builds on the shared products page adapter with every card layout allowed and no notify-me
 * action. setItems connects the card tap to onItemClick and shows the given items as page 1.
 */
package product.details.adapter

import adapters.ProductsPageAdapter
import com.elmerio.models.Product

/**
 * The products of a product group (ProductGroupSheetFragment) as product cards; a card's tap goes
 * to [onItemClick].
 */
class SubProductsAdapter : ProductsPageAdapter(compactOnly = false) {
    var onItemClick: ((Product) -> Unit)? = null
    override val notifyMe: ((Long, Product.AvailabilityNotify) -> Any)? = null

    /** Shows [items] (the group's products); [showEmpty] and [showPrices] are the list's own options, drawn as the cards do. */
    fun setItems(items: ArrayList<*>, showEmpty: Boolean, showPrices: Boolean) {
        onProductClick = { onItemClick?.invoke(it) }
        // Entries that are not Product are dropped, so a mixed list shows only its products and an
        // empty one shows none.
        submitPage(1, items.filterIsInstance<Product>())
    }
}
