/*
 * Parcelable BaseEvent holding the CartModel returned after adding a coupon.
 */
package app.cart.actions

import app.base.parcel.BaseEvent
import com.elmerio.models.CartModel
import kotlinx.parcelize.Parcelize

@Parcelize
data class PostAddCouponSuccess(val cartItems: CartModel): BaseEvent()
