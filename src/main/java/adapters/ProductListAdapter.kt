package adapters

import com.elmerio.models.Product

/** A product list's products one card a row (ProductsPageAdapter); [onNotifyAlt] is its notify-me callback. */
class ProductListAdapter : ProductsPageAdapter(compactOnly = true) {
    var onNotifyAlt: ((Product) -> Unit)? = null
    override val notifyMe: ((Product) -> Unit)? get() = onNotifyAlt
}
