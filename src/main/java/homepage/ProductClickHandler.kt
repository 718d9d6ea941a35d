package homepage

import adapters.ProductsPageAdapter
import com.elmerio.models.Product

/**
 * Click target for a single product; kind does not change what is reported.
 */
internal class ProductClickHandler(
    private val owner: ProductsPageAdapter,
    private val product: Product,
    private val kind: Int,
) : (Any?) -> Unit {
    override fun invoke(target: Any?) {
        // Every kind forwards the product; a null onProductClick makes the click a no-op.
        when (kind) {
            0 -> owner.onProductClick?.invoke(product)
            else -> owner.onProductClick?.invoke(product)
        }
    }
}
