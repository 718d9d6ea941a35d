/*
 * Parcelable BaseEvent holding a loaded CartModel.
 */
package app.cart.actions

import app.base.parcel.BaseEvent
import com.elmerio.models.CartModel
import kotlinx.parcelize.Parcelize

@Parcelize
data class GetCartItemsSuccess(val cartItems: CartModel): BaseEvent()
