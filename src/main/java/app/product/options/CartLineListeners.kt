/*
 * Defines a cart line's stock states and two listeners. Both route a line's taps to the nullable
 * callbacks on its ProductOptionsViewHolder, using the line's details and, for taps, a kind the
 * caller picks.
 */
package app.product.options

import android.view.View
import com.elmerio.models.Product
import com.elmerio.models.ProductDetails

/** What a cart line's stock allows, shown on its tag. */
enum class ProductAvailability {
    AVAILABLE,
    OUT_OF_STOCK,
    LAST_AVAILABLE,
    OTHER_OPTION_AVAILABLE,
    ALL_OPTIONS_OUT_OF_STOCK,
}

/**
 * A cart line's taps, by [kind]: 0 its note, 1 its images, 2 the quantity asked for by the
 * stepper (less than the line's quantity decreases it, more increases it), 3 its special offer,
 * 4 and 5 the product, 6 its sub-products.
 */
class ProductClickListener(
    private val holder: ProductOptionsViewHolder,
    private val details: ProductDetails,
    private val kind: Int,
) : (Any?) -> Unit {

    /**
     * The same listener with the first two arguments swapped, for callers that pass the details
     * first.
     */
    constructor(details: ProductDetails, holder: ProductOptionsViewHolder, kind: Int) : this(holder, details, kind)

    override fun invoke(arg: Any?) {
        when (kind) {
            0 -> holder.onWriteNote?.invoke(details)
            1 -> holder.onUploadImages?.invoke(details)
            2 -> {
                // Kind 2 needs an Int argument; any other value throws ClassCastException.
                val quantity = arg as Int
                // A missing line quantity counts as 1. Example: with quantity 3, a stepper value
                // of 2 calls onQuantityChanged with the id, while 3 or 4 calls onProductUpdate.
                if (quantity < (details.quantity ?: 1)) holder.onQuantityChanged?.invoke(details.id.toInt())
                else holder.onProductUpdate?.invoke(details.id.toInt(), quantity)
            }
            3 -> holder.onPriceAction?.invoke(holder.bindingAdapterPosition)
            6 -> holder.onOptionsClick?.invoke(details.consistedProducts)
            else -> holder.onProductClick?.invoke(holder.bindingAdapterPosition)
        }
    }
}

/** A sold-out line's notify me. */
class NotifyClickListener(
    private val holder: ProductOptionsViewHolder,
    private val details: ProductDetails,
    private val availabilityNotify: Product.AvailabilityNotify,
) : (View) -> Unit {
    override fun invoke(view: View) {
        holder.onNotifyClick?.invoke(details)
    }
}
