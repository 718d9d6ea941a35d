/*
 * Parcelable BaseEvent holding a non-null list of offers.
 */
package app.cart.actions

import app.base.parcel.BaseEvent
import com.elmerio.models.OfferModel
import kotlinx.parcelize.Parcelize

@Parcelize
data class GetProductOffers(val offers: ArrayList<OfferModel>): BaseEvent()
