/*
 * A suspending call object: invoking it posts the coupon for the cart id read at the time of the
 * call.
 */
package app.cart

import com.google.gson.JsonObject

/** Applies the coupon [coupon] to the current cart. */
class ApplyCouponRequest(private val repository: CartRepository, private val coupon: String) : suspend () -> JsonObject {
    override suspend fun invoke(): JsonObject =
        repository.cartService.applyCoupon(repository.cartIdShared.getCartId(), hashMapOf("coupon" to coupon))
}
