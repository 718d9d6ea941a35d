/*
 * Parcelable BaseEvent holding a RequestPriceQuote.
 */
package app.cart.actions

import app.base.parcel.BaseEvent
import com.elmerio.models.RequestPriceQuote
import kotlinx.parcelize.Parcelize

@Parcelize
data class RequestSpecialPriceSuccess(val quote: RequestPriceQuote): BaseEvent()
