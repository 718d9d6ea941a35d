/*
 * A click logs the removal, then runs the holder's onRemoveClick.
 */
package app.productdetails

import android.view.View
import app.events.AnalyticsEvents
import app.product.options.ProductOptionsViewHolder
import com.elmerio.models.ProductDetails

/** A cart line's action button ([kind] 3): reported, then the line's remove. */
class CartProductClickListener(
    private val holder: ProductOptionsViewHolder,
    private val details: ProductDetails,
    private val analytics: AnalyticsEvents?,
    private val kind: Int,
) : View.OnClickListener {
    override fun onClick(view: View) {
        // Without analytics the event is skipped but the remove still runs; a null name is logged
        // as an empty string.
        analytics?.logEvent("remove_from_cart", details.name.orEmpty())
        holder.onRemoveClick?.invoke()
    }
}
