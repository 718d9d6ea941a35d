/*
 * Forwards a click to one of the owner view's callbacks, chosen by the type code given when the
 * listener is built.
 */
package order.ui

import android.view.View
import com.elmerio.models.OrderProduct

class OrderProductClickListener(val theOwner : OrderProductView, val orderItem: OrderProduct, private val type: Int) : View.OnClickListener {
    override fun onClick(v: View?) {
        when (type) {
            // Show details clicked
            0 -> {
                theOwner.onShowDetailsClicked?.invoke(orderItem)
            }

            // Product clicked
            else -> {
                // Any type other than 0 lands here, and the click does nothing while the callback
                // is unset.
                theOwner.onProductImageClicked?.invoke(orderItem.product)
            }
        }
    }
}
