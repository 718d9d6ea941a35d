package adapters

import com.elmerio.models.Product

/** A product list's products one card a row (ProductsPageAdapter); [onNotifyAlt] is its notify-me callback. */
class ProductListAdapter : ProductsPageAdapter(compactOnly = true) {
    var onNotifyAlt: ((Long, Product.AvailabilityNotify) -> Any)? = null
    override val notifyMe: ((Long, Product.AvailabilityNotify) -> Any)? get() = onNotifyAlt
}
