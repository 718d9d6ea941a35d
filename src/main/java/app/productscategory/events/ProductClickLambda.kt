/*
 * Routes single-argument list callbacks by index: indices 0 and 1 open product details, and any
 * other index treats the argument as a layout choice.
 */
package app.productscategory.events

import com.elmerio.features.store.productsCategory.ProductsCategoryFragment
import com.elmerio.models.Product

internal class ProductClickLambda(
    private val index: Int,
    @JvmField val fragment: ProductsCategoryFragment,
) : (Any?) -> Any {
    public override fun invoke(p1: Any?): Any {
        when (index) {
            0 -> {
                fragment.openProductDetails(p1 as Product)
                return Unit
            }
            1 -> {
                fragment.openProductDetails(p1 as Product)
                return Unit
            }
            else -> {
                // Layout code 0 switches to a grid and 1 to a linear list; any other value is
                // ignored, e.g. 1 calls setupLinearLayoutManager().
                when ((p1 as Number).toInt()) {
                    0 -> {
                        fragment.setupGridLayoutManager()
                        return Unit
                    }
                    1 -> {
                        fragment.setupLinearLayoutManager()
                        return Unit
                    }
                    else -> return Unit
                }
            }
        }
    }
}
