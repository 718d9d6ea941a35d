/*
 * Parcelable BaseEvent holding one message string.
 */
package app.cart.actions

import app.base.parcel.BaseEvent
import kotlinx.parcelize.Parcelize

@Parcelize
data class GetCartItemsFailure(val message: String): BaseEvent()
