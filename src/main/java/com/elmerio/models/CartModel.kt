package com.elmerio.models

import android.os.Parcelable
import kotlinx.parcelize.Parcelize

/**
 * The user's cart: its items, totals, free-shipping progress, applied coupon and loyalty prize,
 * and the message the server returns with it.
 */
@Parcelize
data class CartModel(
    val items: ArrayList<ProductDetails>? = null,
    val cartTotal: Price? = null,
    val cartTotalBeforeDiscount: Price? = null,
    val freeShipping: FreeShipping? = null,
    val loyaltyProgram: LoyaltyProgram? = null,
    val coupon: Coupon? = null,
    val hasOutOfStockItem: Boolean? = null,
    val message: String? = null,
) : Parcelable {

    /** How much more the cart needs before shipping becomes free. */
    @Parcelize
    data class FreeShipping(
        val remainingToFreeShipping: Price? = null,
    ) : Parcelable

    /** The user's loyalty points as seen from the cart, and the prize redeemed on it, if any. */
    @Parcelize
    data class LoyaltyProgram(
        val points: Long? = null,
        val prize: LoyaltyPrize? = null,
    ) : Parcelable

    /** The coupon applied to the cart. */
    @Parcelize
    data class Coupon(
        val name: String? = null,
    ) : Parcelable
}
