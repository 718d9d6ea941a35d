package adapters

import com.elmerio.models.Product

/** A product list's products as a grid of product cards (ProductsPageAdapter); [onNotify] is its notify-me callback. */
class ProductGridAdapter : ProductsPageAdapter(compactOnly = false) {
    var onNotify: ((Long, Product.AvailabilityNotify) -> Any)? = null
    override val notifyMe: ((Long, Product.AvailabilityNotify) -> Any)? get() = onNotify
}
