/*
 * Click listener that forwards a click to one of the cart total view's optional callbacks, chosen
 * by mode.
 */
package app.ui.callbacks

import android.view.View
import com.elmerio.views.CartTotalViewHorizontal

class CartTotalClickListener(
    @JvmField val cartTotalView: CartTotalViewHorizontal,
    @JvmField val mode: Int
) : View.OnClickListener {
    override fun onClick(v: View?) {
        // Mode 0 fires onAddToCart, and any other value, such as 1 or -1, fires onNotifyMe; a null
        // callback makes the click a no-op.
        when (mode) {
            0 -> {
                cartTotalView.onAddToCart?.invoke()
            }
            else -> {
                cartTotalView.onNotifyMe?.invoke()
            }
        }
    }
}
