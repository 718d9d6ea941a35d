package adapters

import com.elmerio.models.Product

/** A product list's products as a grid of product cards (ProductsPageAdapter); [onNotify] is its notify-me callback. */
class ProductGridAdapter : ProductsPageAdapter(compactOnly = false) {
    var onNotify: ((Product) -> Unit)? = null
    override val notifyMe: ((Product) -> Unit)? get() = onNotify
}
