/*
 * Reads the cart page's "coupon_placeholder" word and sends it to the activity as an ErrorEvent. A
 * missing key gives a null message, and a non-string value makes the cast throw.
 */
package app.cart.actions

import app.errors.ErrorEvent
import cart.CartItemsAdapter
import com.elmerio.domain.responseHandler.ApplicationError
import com.elmerio.features.store.cart.CartFragment

class CouponPlaceholderError(
    private val fragment: CartFragment,
    private val adapter: CartItemsAdapter
) : () -> Unit {
    override fun invoke() {
        val errorMessage = adapter.languageWords.pages.cart["coupon_placeholder"]
        val appError = ApplicationError(errorMessage as String?)
        fragment.sendActionToActivity(ErrorEvent(appError))
    }
}
