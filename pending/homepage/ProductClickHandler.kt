package homepage

import com.elmerio.models.Product

/**
 * Click target for a single product; kind does not change what is reported.
 */
internal class ProductClickHandler(
    private val owner: ProductListAdapter,
    private val product: Product,
    private val kind: Int,
) : (Any?) -> Unit {
    override fun invoke(target: Any?) {
        // Every kind forwards the product; a null onItemClick makes the click a no-op.
        when (kind) {
            0 -> owner.onItemClick?.invoke(product)
            else -> owner.onItemClick?.invoke(product)
        }
    }
}
